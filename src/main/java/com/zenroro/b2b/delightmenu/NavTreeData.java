/*
 * Holds navigation-tree items keyed by string, together with a list of root keys, exposed only
 * through getters.
 */
package com.zenroro.b2b.delightmenu;

import com.zenroro.basetemplate.mastertemplate.model.NavTreeItem;

import java.util.HashMap;
import java.util.List;

public class NavTreeData {
  HashMap<String, NavTreeItem> navtree;
  List<String> rootKeys;

  public HashMap<String, NavTreeItem> getNavtree() {
    return navtree;
  }

  public List<String> getRootKeys() {
    return rootKeys;
  }
}
