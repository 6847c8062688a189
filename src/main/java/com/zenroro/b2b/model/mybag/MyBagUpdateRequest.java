/*
 * Builds the product list for a bag update; the constructors take a ready list, wrap one product
 * in a new list, or start with an empty list.
 */
package com.zenroro.b2b.model.mybag;

import java.util.ArrayList;
import java.util.List;

public class MyBagUpdateRequest {
    public List<UpdateProduct> products;

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public MyBagUpdateRequest(List<UpdateProduct> products) {
        this.products = products;
    }

    public MyBagUpdateRequest(UpdateProduct product) {
        products = new ArrayList<>();
        products.add(product);
    }

    public MyBagUpdateRequest() {
        products = new ArrayList<>();
    }
}
