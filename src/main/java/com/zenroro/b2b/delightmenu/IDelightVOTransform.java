/*
 * Common contract for menu rows: a pixel height plus one of three view-type codes.
 */
package com.zenroro.b2b.delightmenu;

public interface IDelightVOTransform {
    int DELIGHT_PLAIN_DIVIDER = 1;
    int DELIGHT_DIAGONAL_DIVIDER = 2;
    int DELIGHT_GROUP = 3;

    int getLayoutHeight();
    int getViewType();
}
