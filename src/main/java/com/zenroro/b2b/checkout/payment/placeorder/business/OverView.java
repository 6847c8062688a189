/*
 * Copies the bag totals (subtotal, discounts, tax, shipping, cash credit, total and net amount)
 * into immutable fields for the place-order request. The coupon code is kept only when the source
 * marks a coupon as applied.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.model.mybag.Overview;

public class OverView {

    private final double subtotal;
    private final double discounts;
    private final double tax;
    private final double shippingCost;
    private final double nnnowCash;
    private final double total;
    private final double netAmount;
    private final String couponCode;

    public OverView(Overview overview) {
        this.subtotal = overview.subtotal;
        this.discounts = overview.discounts;
        this.tax = overview.tax;
        this.shippingCost = overview.shippingCost;
        this.nnnowCash = overview.nnnowCash;
        this.total = overview.total;
        this.netAmount = overview.netAmount;
        // A coupon code present without isCouponApplied is stored as null.
        this.couponCode = overview.isCouponApplied ? overview.couponCode : null;

    }
}
