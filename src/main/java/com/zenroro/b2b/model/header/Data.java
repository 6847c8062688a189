/*
 * Serializable holder for the header menu, a map from string keys to HeaderItem lists;
 * getNextLevel returns that map.
 */
package com.zenroro.b2b.model.header;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class Data implements Serializable {
  HashMap<String, List<HeaderItem>> menu;

  public HashMap<String, List<HeaderItem>> getNextLevel() {
    return menu;
  }

  public void setMenu(HashMap<String, List<HeaderItem>> menu) {
    this.menu = menu;
  }
}
