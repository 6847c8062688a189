/*
 * Carries everything the place-order call sends: address, binNumber, payment details, per-product
 * shipping items, price overview, loyalty details and a promotion flag. It also holds either
 * general payment pricing or payment-based charges. The full constructor stores values as given.
 * The two shorter constructors pass null for binNumber, fill exactly one of the two pricing slots,
 * and always set the promotion flag to true.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import androidx.annotation.NonNull;

import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;

import java.util.List;

public class PlaceOrderParam {


    /**
     * All fields are final and set once by the full constructor, which both shorter constructors
     * delegate to.
     */
    private final String addressId;
    private final String binNumber;
    private final PaymentDetails paymentDetails;
    private final List<ProductPaymentItem> productsShippingDetails;
    private final OverView pricingDetails;
    private final PricingOverallPaymentDetails pricingOverallPaymentDetails;
    private final LoyaltyDetails loyaltyDetails;
    /**
     * PaymentBasedDetails extends PricingOverallPaymentDetails but is kept in its own field, so
     * the loyalty-only path leaves pricingOverallPaymentDetails null rather than reusing this
     * value.
     */
    private final PaymentBasedDetails paymentBasedDetails;
    private final boolean isPromotionPaymentConstraintSupported;

    public PlaceOrderParam(@NonNull String addressId, String binNumber, @NonNull PaymentDetails paymentDetails,
                           @NonNull List<ProductPaymentItem> productsShippingDetails, 
                           @NonNull OverView pricingDetails,
                           @NonNull PricingOverallPaymentDetails pricingOverallPaymentDetails, LoyaltyDetails loyaltyDetails, PaymentBasedDetails paymentBasedDetails, boolean isPromotionPaymentConstraintSupported) {
        this.addressId = addressId;
        this.binNumber = binNumber;
        this.paymentDetails = paymentDetails;
        this.productsShippingDetails = productsShippingDetails;
        this.pricingDetails = pricingDetails;
        this.pricingOverallPaymentDetails = pricingOverallPaymentDetails;
        this.loyaltyDetails = loyaltyDetails;
        this.paymentBasedDetails = paymentBasedDetails;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
    }

    /**
     * An order paid in full with loyalty points: the points' payment details stand for the payment's charges.
     */
    public PlaceOrderParam(@NonNull String addressId, @NonNull PaymentDetails paymentDetails,
                           @NonNull List<ProductPaymentItem> productsShippingDetails, @NonNull OverView pricingDetails,
                           PaymentBasedDetails paymentBasedDetails, LoyaltyDetails loyaltyDetails) {
        // Puts paymentBasedDetails in its own slot and null in pricingOverallPaymentDetails, with
        // binNumber null and the promotion flag forced to true.
        this(addressId, null, paymentDetails, productsShippingDetails, pricingDetails, null, loyaltyDetails, paymentBasedDetails, true);
    }

    /**
     * An order paid with the payment option chosen, with that option's charges or discount.
     */
    public PlaceOrderParam(@NonNull String addressId, @NonNull PaymentDetails paymentDetails,
                           @NonNull List<ProductPaymentItem> productsShippingDetails, @NonNull OverView pricingDetails,
                           @NonNull PricingOverallPaymentDetails pricingOverallPaymentDetails, LoyaltyDetails loyaltyDetails) {
        // Mirror of the constructor above: pricingOverallPaymentDetails is filled and
        // paymentBasedDetails is null, again with binNumber null and the flag true.
        this(addressId, null, paymentDetails, productsShippingDetails, pricingDetails, pricingOverallPaymentDetails, loyaltyDetails, null, true);
    }
}
