/*
 * Immutable payload describing how an order is paid. It holds a list of Payment entries, each with
 * an amount, a payment type code, a requested gateway and a PaymentDetail with card-saving and
 * bank choices.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import java.util.List;

public class PaymentDetails {

    private final List<Payment> payments;


    public PaymentDetails(List<Payment> payments) {
        // Stores the caller's list as is, so later changes to it are visible through this object.
        this.payments = payments;
    }

    public static final class Payment {

        private final double amount;
        private final String paymentTypeCode;
        private final PaymentDetail paymentDetail;
        private final String requestedPG;

        public Payment(double amount, String paymentTypeCode, PaymentDetail paymentDetail, String requestedPG) {
            this.amount = amount;
            this.paymentTypeCode = paymentTypeCode;
            this.paymentDetail = paymentDetail;
            this.requestedPG = requestedPG;
        }


    }


    public static final class PaymentDetail {

        private final String description;
        private final String bankCode;
        private final boolean saveCard;
        private final String savedCardPG;
        private final String savedCardToken;

        /**
         * Parameter order differs from field order: saveCard, savedCardPG and savedCardToken come
         * first, then description and bankCode, so positional arguments must follow this
         * signature.
         */
        public PaymentDetail(boolean saveCard, String savedCardPG, String savedCardToken, String description, String bankCode) {
            this.saveCard = saveCard;
            this.savedCardPG = savedCardPG;
            this.savedCardToken = savedCardToken;
            this.description = description;
            this.bankCode = bankCode;

        }
    }
}
