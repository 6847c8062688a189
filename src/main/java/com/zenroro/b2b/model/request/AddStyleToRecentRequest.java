/*
 * Request body wrapping the list of styles to add to recently viewed, held in the public field
 * products.
 */
package com.zenroro.b2b.model.request;

import java.util.List;

public class AddStyleToRecentRequest {
    public List<AddToRecentlViewed> products;
    public AddStyleToRecentRequest(List<AddToRecentlViewed> products) {
        this.products=products;
    }
}
