/*
 * Response holding a status flag and a public list of filter items.
 */
package com.zenroro.b2b.model.listing.styles;

import java.util.List;

public class OmniFilterResponse {
    public boolean status;
    public List<FilterItem> data;
}
