/*
 * Holds a single SKU ID, set at construction and replaceable through setSkuId.
 */
package com.zenroro.b2b.model.request;

public class SkuDetailsRequest {
    String skuId;

    public SkuDetailsRequest(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
