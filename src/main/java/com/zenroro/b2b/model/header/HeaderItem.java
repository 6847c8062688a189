/*
 * Node of a header navigation tree in which an item's children sit in one of five level lists.
 * getNextLevel picks the list to descend into, isChild decides whether any children exist, and
 * resolveLeaf recurses to set the public isLeaf flag on each reachable node. The flag starts
 * false, so resolveLeaf must run before isLeaf is read.
 */
package com.zenroro.b2b.model.header;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class HeaderItem implements Serializable {

  public boolean isLeaf = false;

  List<HeaderItem> level1;
  List<HeaderItem> level2;
  List<HeaderItem> level3;
  List<HeaderItem> level4;
  List<HeaderItem> level5;
  String name;
  String navTreeId;
  String url;

  /**
   * Checks only for null, not emptiness, so an empty level1 list still yields 1 even though
   * getNextLevel would skip it in favour of a filled level2.
   */
  public int getLevel() {
    if (level1 != null) {
      return 1;
    }
    if (level2 != null) {
      return 2;
    }
    if (level3 != null) {
      return 3;
    }
    if (level4 != null) {
      return 4;
    }
    if (level5 != null) {
      return 5;
    }
    return 0;
  }

  public List<HeaderItem> getLevel1() {
    return level1;
  }

  public List<HeaderItem> getLevel2() {
    return level2;
  }

  public List<HeaderItem> getLevel3() {
    return level3;
  }

  public List<HeaderItem> getLevel4() {
    return level4;
  }

  public List<HeaderItem> getLevel5() {
    return level5;
  }

  public String getName() {
    return name;
  }

  public String getNavTreeId() {
    return navTreeId;
  }

  /**
   * Returns the first non-empty list among level1 to level4, otherwise level5 as it is, which may
   * be null or empty.
   */
  public List<HeaderItem> getNextLevel() {
    return level1 != null && level1.size() != 0 ? level1
        : level2 != null && level2.size() != 0 ? level2
            : level3 != null && level3.size() != 0 ? level3
                : level4 != null && level4.size() != 0 ? level4
                    : level5;
  }

  public String getUrl() {
    return url;
  }

  public boolean isChild() {
    return (level1 == null || level1.size() == 0) &&
        (level2 == null || level2.size() == 0) &&
        (level3 == null || level3.size() == 0) &&
        (level4 == null || level4.size() == 0) &&
        (level5 == null);
  }

  public void resolveLeaf() {
    if (isChild()) {
      isLeaf = true;
    }
    else {
      isLeaf = false;
      // Not being a child means some list among level1 to level4 is non-empty or level5 is
      // non-null, so this loop never gets null. For example, an item whose only list is an empty
      // level5 gets isLeaf false and no recursion.
      for (HeaderItem headerItem : getNextLevel()) {
        headerItem.resolveLeaf();
      }
    }
  }

  public void setLevel1(List<HeaderItem> level1) {
    this.level1 = level1;
  }

  public void setLevel2(List<HeaderItem> level2) {
    this.level2 = level2;
  }

  public void setLevel3(List<HeaderItem> level3) {
    this.level3 = level3;
  }

  public void setLevel4(List<HeaderItem> level4) {
    this.level4 = level4;
  }

  public void setLevel5(List<HeaderItem> level5) {
    this.level5 = level5;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNavTreeId(String navTreeId) {
    this.navTreeId = navTreeId;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
