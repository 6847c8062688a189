/*
 * Row model for a flat divider, holding its height in pixels and its resolved color; its view type
 * is DIVIDER_ITEM_TYPE.
 */
package com.zenroro.b2b.delightmenu;

public class DividerItem implements DelightMenuItem {
    int height;
    int color;

    @Override
    public int getViewType() {
        return DIVIDER_ITEM_TYPE;
    }

    public int getHeight() {
        return height;
    }

    public int getColor() {
        return color;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setColor(final int color) {
        this.color = color;
    }
}
