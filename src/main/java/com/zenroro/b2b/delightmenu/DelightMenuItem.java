/*
 * Common type for delight menu rows; getViewType tells rows apart.
 */
package com.zenroro.b2b.delightmenu;

public interface DelightMenuItem {
    int DIVIDER_ITEM_TYPE = 1;
    int SECTION_ITEM_TYPE = 3;

    int getViewType();
}
