/*
 * Wraps a list of related stories, initialised empty so getList returns a list unless setList is
 * given null.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

import java.util.ArrayList;
import java.util.List;

public class RelatedStories {
  private List<RelatedStoriesList> list = new ArrayList<>();

  public List<RelatedStoriesList> getList() {
    return list;
  }

  public void setList(List<RelatedStoriesList> list) {
    this.list = list;
  }
}
