/*
 * Holds the payment mode, a cash-flow type string and a discount-or-charge amount. All three are
 * set only in the constructor and read back through getters whose names differ from the field
 * names.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

public class PricingOverallPaymentDetails {

    private String mode;
    private String paymentModeBasedCashFlowType;
    private double paymentModeBasedDiscountOrChargeAmount;

    public PricingOverallPaymentDetails(String mode, String paymentModeBasedCashFlowType, double paymentModeBasedDiscountOrChargeAmount) {

        this.mode = mode;
        this.paymentModeBasedCashFlowType = paymentModeBasedCashFlowType;
        this.paymentModeBasedDiscountOrChargeAmount = paymentModeBasedDiscountOrChargeAmount;
    }

    public double getAmount() {
        return paymentModeBasedDiscountOrChargeAmount;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Returns the second constructor argument, the payment-mode cash-flow type, under the name
     * monetary type.
     */
    public String getMonetaryType() {
        return paymentModeBasedCashFlowType;
    }
}
