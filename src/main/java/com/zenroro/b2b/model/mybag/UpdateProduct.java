/*
 * Sku and quantity, with an optional product id and timestamp, set through chained constructors;
 * timestamp is transient, so Gson leaves it out by default.
 */
package com.zenroro.b2b.model.mybag;

public class UpdateProduct {
    public String skuId;
    public int qty;
    public String productId;
    public transient String timestamp;

    public UpdateProduct(String skuId, int qty) {
        this.skuId = skuId;
        this.qty = qty;
    }

    public UpdateProduct(String skuId, int qty, String productId) {
        this(skuId, qty);
        this.productId = productId;
    }

    public UpdateProduct(String skuId, int qty, String productId, String timestamp) {
        this(skuId, qty, productId);
        this.timestamp = timestamp;
    }
}
