/*
 * Holds a response's status flag and its list of filter categories, with read-only accessors.
 */
package com.zenroro.b2b.model.listing.styles;

import java.util.List;

public class GlobalSearchFilterResponse {

    private List<FilterCategory> data;
    private boolean status;

    public List<FilterCategory> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
