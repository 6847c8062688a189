/*
 * Row model for a section header in a search list; it carries the header text and how many grid
 * columns the header spans.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class HeaderTransform implements IViewType {

    private int type;
    private String headerName;
    private int spanCount;

    public HeaderTransform(String headerName, int spanCount) {
        this.headerName = headerName;
        this.spanCount = spanCount;
    }

    public String getHeaderName() {
        return headerName;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public int getViewType() {
        // Fixed at 5 regardless of the type field; the popular-search list builds headers with a
        // span of 2.
        return 5;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
