/*
 * Minimal list item holding a text string and an explicit view type for the IViewType contract; by
 * default they are null and 0.
 */
package com.zenroro.b2b.plp.business;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class TextItemTransform implements IViewType {
    String text;
    int viewType;


    @Override
    public int getViewType() {
        return viewType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
