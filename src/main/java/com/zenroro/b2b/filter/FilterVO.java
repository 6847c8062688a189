/*
 * Holds a list of FilterCategory objects. The list is stored as given, not copied, and is null
 * after the no-argument constructor.
 */
package com.zenroro.b2b.filter;

import com.zenroro.b2b.model.listing.styles.FilterCategory;

import java.util.List;

/**
 * Filter View Object.
 */

public class FilterVO {

    private List<FilterCategory> list;

    public FilterVO(List<FilterCategory> list) {
        this.list = list;
    }

    public FilterVO() {
    }

    public List<FilterCategory> getList() {
        return list;
    }

    public void setList(List<FilterCategory> list) {
        this.list = list;
    }
}
