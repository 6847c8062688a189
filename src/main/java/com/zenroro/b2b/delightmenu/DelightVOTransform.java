/*
 * Row model for one top-level menu group, carrying its label, background colour, height, title
 * visibility and child item transforms, and always reporting the group view type. Only the label
 * comes from the constructor; the transformer fills every other field through the setters
 * afterwards.
 */
package com.zenroro.b2b.delightmenu;

import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.List;

public class DelightVOTransform implements IDelightVOTransform {
    String groupName;
    int background;
    int layoutHeight;
    /**
     * Holds a View visibility constant: the transformer sets GONE for a group labelled BLANK and
     * VISIBLE otherwise.
     */
    int titleVisibility;

    List<NavTreeItemTransform> children;

    public DelightVOTransform(String groupname) {
        this.groupName = groupname;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<NavTreeItemTransform> getChildren() {
        return children;
    }

    public void setChildren(List<NavTreeItemTransform> children) {
        this.children = children;
    }

    @Override
    public int getLayoutHeight() {
        return layoutHeight;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    @Override
    public int getViewType() {
        return IDelightVOTransform.DELIGHT_GROUP;
    }
}
