/*
 * Parsed nav tree section: an ordered list of root keys, a map from string keys to
 * NavTreeParentItem nodes, and a colored title.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

import java.util.HashMap;
import java.util.List;

public class NavTreeResponse extends BaseMasterItem {
    List<String> rootKeys;
    HashMap<String, NavTreeParentItem> navTree;
    ColoredText title;

    public HashMap<String, NavTreeParentItem> getNavTree() {
        return navTree;
    }

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public ColoredText getTitle() {
        return title;
    }
}
