package com.zenroro.b2b.plp.business;

import com.zenroro.b2b.core.mvp.view.ViewTyped;

public class TextItemTransform implements ViewTyped {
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
