/*
 * Holds a page number and page size, fixed once at construction.
 */
package com.zenroro.b2b.pdp.recentlyviewed.business;

public class RecentlyViewedBody {
    private final int page;
    private final int size;

    public RecentlyViewedBody(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
