/*
 * Row model for one colored menu section, carrying its title, child transforms, width, color and
 * visibility as set by DelightMenuMapper.
 */
package com.zenroro.b2b.delightmenu;

import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.List;

public class DelightMenuSectionItem implements DelightMenuItem {

    String title;
    /**
     * Width in pixels, set from screen height by the mapper.
     */
    int width;
    List<NavTreeItemTransform> children;
    /**
     * Resolved color int, not a resource id.
     */
    int color;
    /**
     * Holds a View visibility constant, GONE for sections titled BLANK.
     */
    int visibility;

    public DelightMenuSectionItem(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return SECTION_ITEM_TYPE;
    }

    public void setChildren(List<NavTreeItemTransform> children) {
        this.children = children;
    }

    public int getColor() {
        return color;
    }

    public List<NavTreeItemTransform> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setVisibility(final int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
