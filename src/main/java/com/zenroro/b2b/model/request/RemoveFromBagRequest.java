/*
 * Wraps the items to remove in a products list; the single-item constructor builds a fresh
 * one-element list, while the other constructor keeps the caller's list.
 */
package com.zenroro.b2b.model.request;

import java.util.ArrayList;
import java.util.List;

public class RemoveFromBagRequest {
    List<RemoveItem> products;

    public RemoveFromBagRequest(RemoveItem product) {
        List<RemoveItem> list = new ArrayList<>();
        list.add(product);
        this.products = list;
    }

    public RemoveFromBagRequest(List<RemoveItem> products) {
        this.products = products;
    }
}
