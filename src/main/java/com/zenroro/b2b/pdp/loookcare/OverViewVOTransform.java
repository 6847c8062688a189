/*
 * Holds an optional list of product info entries. hasInfo and hasProductInfo give the same answer,
 * and getProductInfo and getProductInfos return the same list.
 */
package com.zenroro.b2b.pdp.loookcare;

import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;

import java.util.List;

public class OverViewVOTransform {
    public List<ProductInfoVOTransform> productInfos;

    public void setProductInfos(List<ProductInfoVOTransform> productInfos) {
        this.productInfos = productInfos;
    }

    public List<ProductInfoVOTransform> getProductInfos() {
        return productInfos;
    }

    public boolean hasInfo() {
        // A null list and an empty list both count as having no info.
        return productInfos != null && !productInfos.isEmpty();
    }

    public boolean hasProductInfo() {
        return hasInfo();
    }

    public List<ProductInfoVOTransform> getProductInfo() {
        return productInfos;
    }
}
