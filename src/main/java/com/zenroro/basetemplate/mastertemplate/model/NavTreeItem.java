/*
 * Holds one node of a navigation tree as read into its fields, exposed only through getters. Its
 * children are plain strings, not nested nodes.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import java.util.List;

public class NavTreeItem {

    String label;
    String url;
    String imageUrl;
    String level0HexCode;
    String nodeType;
    boolean alwaysVisible;
    List<String> children;

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLevel0HexCode() {
        return level0HexCode;
    }

    public String getNodeType() {
        return nodeType;
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    /**
     * Returns the list field itself, so a caller that changes it changes this node.
     */
    public List<String> getChildren() {
        return children;
    }
}
