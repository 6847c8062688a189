package com.zenroro.b2b.checkout.common;

public class BagRequestBodyAbstract<I> {

    protected I products;
    /**
     * Starts empty, not null. setCouponCode(null) does make it null.
     */
    protected String couponCode = "";

    public I getProducts() {
        return products;
    }

    public void setProducts(I products) {
        this.products = products;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
