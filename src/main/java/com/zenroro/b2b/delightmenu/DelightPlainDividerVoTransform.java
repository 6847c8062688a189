/*
 * Value object for a flat divider row: holds a colour and a pixel height that the list builder
 * sets, and always reports the plain-divider view type.
 */
package com.zenroro.b2b.delightmenu;

public class DelightPlainDividerVoTransform implements IDelightVOTransform {
    int primaryColor;
    int layoutHeight;

    @Override
    public int getLayoutHeight() {
        return layoutHeight;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    @Override
    public int getViewType() {
        return IDelightVOTransform.DELIGHT_PLAIN_DIVIDER;
    }
}
