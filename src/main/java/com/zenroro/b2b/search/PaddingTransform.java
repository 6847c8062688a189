/*
 * Mutable row model for a spacer, holding its height, its grid span and a view type. getViewType
 * returns the type field, which stays zero until the caller sets it.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class PaddingTransform implements IViewType {

    int type;
    int  height;
    int spanCount;

    public int getHeight() {
        return height;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getViewType() {
        return type;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
