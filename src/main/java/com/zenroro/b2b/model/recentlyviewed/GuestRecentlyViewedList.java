/*
 * Wraps a list of style ids in a public field, storing the list as given.
 */
package com.zenroro.b2b.model.recentlyviewed;

import java.util.List;

public class GuestRecentlyViewedList {
    public List<String> styleIds;

    public GuestRecentlyViewedList(List<String> styleIds) {
        this.styleIds = styleIds;
    }
}
