/*
 * Carries a loaded ProductVOTransform under a type string chosen by the caller; PDPPresenter sends
 * it with the type "PRODUCT_LOAD_EVENT".
 */
package com.zenroro.b2b.pdp;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

public class ProductLoadEvent implements Event {
    public static final String PRODUCT_LOAD_EVENT = "PRODUCT_LOAD_EVENT";
    private String type;

    public String getType() {
        return type;
    }

    public ProductVOTransform getResponse() {
        return response;
    }

    /**
     * Returns the same object as getResponse.
     */
    public ProductVOTransform getProduct() {
        return response;
    }

    private final ProductVOTransform response;

    public ProductLoadEvent(String type, ProductVOTransform response) {
        this.type = type;
        this.response = response;
    }

    /**
     * The source is ignored, and getSource always returns null.
     */
    @Override
    public void setSource(Object source) {

    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public boolean hasExtra() {
        // Always reports an extra, even though the payload is the product rather than a bundle.
        return true;
    }
}
