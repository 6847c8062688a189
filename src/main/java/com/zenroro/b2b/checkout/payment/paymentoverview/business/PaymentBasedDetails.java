/*
 * Adds to the parent's payment method name, code and codWaiver one flag telling whether the chosen
 * payment carries its own charges. The flag is fixed at construction and can only be read
 * afterwards.
 */
package com.zenroro.b2b.checkout.payment.paymentoverview.business;

import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;

public class PaymentBasedDetails extends PricingOverallPaymentDetails {

    // Indicates if the payment is based Charges
    private boolean hasPaymentBasedCharges;

    public PaymentBasedDetails(String paymentMethodDisplayName, String paymentMethodCode, double codWaiver, boolean hasPaymentBasedCharges) {
        super(paymentMethodDisplayName, paymentMethodCode, codWaiver);
        this.hasPaymentBasedCharges = hasPaymentBasedCharges;
    }

    public boolean hasPaymentBasedCharges() {
        return hasPaymentBasedCharges;
    }
}
