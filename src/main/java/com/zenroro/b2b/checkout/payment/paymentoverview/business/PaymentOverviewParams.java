/*
 * Bundles the inputs of a payment overview request into one object: selected payment mode, mobile
 * number, cart items, coupon code and two flags. The constructor sets every field, and this class
 * offers no accessors for them.
 */
package com.zenroro.b2b.checkout.payment.paymentoverview.business;

import com.zenroro.b2b.model.shipping.Product;

import java.util.List;

public class PaymentOverviewParams {

    public PaymentOverviewParams(String selectedPaymentMode, String mobileNumber, List<Product> cartItems, String couponCode, boolean loyaltyCheck, boolean isPromotionPaymentConstraintSupported) {
        this.selectedPaymentMode = selectedPaymentMode;
        this.mobileNumber = mobileNumber;
        this.cartItems = cartItems;
        this.couponCode = couponCode;
        this.loyaltyCheck = loyaltyCheck;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
    }

    /**
     * The constructor stores the caller's list reference, so later changes to that list show
     * through here.
     */
    private List<Product> cartItems;
    private boolean loyaltyCheck;
    private String selectedPaymentMode;
    private String mobileNumber;
    private String couponCode;
    private boolean isPromotionPaymentConstraintSupported;
}
