/*
 * Request body naming a style and one of its sku ids for a wishlist add.
 */
package com.zenroro.b2b.model.request;

public class AddToWishlistRequest {
    String styleId;
    String skuId;

    public AddToWishlistRequest(String styleId, String skuId) {
        this.styleId = styleId;
        this.skuId = skuId;
    }
}
