/*
 * Names one product to remove by SKU, style and product ID, with a favourite flag; the constructor
 * takes skuId first.
 */
package com.zenroro.b2b.model.request;

public class RemoveItem {
    String productId;
    String skuId;
    String styleId;
    boolean isFavourite;

    public RemoveItem(String skuId, String styleId, String productId, boolean isFavourite) {
        this.skuId = skuId;
        this.styleId = styleId;
        this.productId = productId;
        this.isFavourite = isFavourite;
    }
}
