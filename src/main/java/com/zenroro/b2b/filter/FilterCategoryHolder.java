/*
 * Mutable holder for a list of filter categories, exposed through a plain getter and setter with
 * no copying.
 */
package com.zenroro.b2b.filter;

import com.zenroro.b2b.model.listing.styles.FilterCategory;

import java.util.List;

public class FilterCategoryHolder {
    private List<FilterCategory> categories;

    public List<FilterCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<FilterCategory> categories) {
        this.categories = categories;
    }
}
