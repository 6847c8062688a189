/*
 * Holds a transaction id together with a nested parameter object that carries a
 * razor_pay_transaction_id.
 */
package com.zenroro.b2b.checkout.payment.business;

public class PaymentValidation {

    String transactionId;
    RequestParameter requestParams;

    public PaymentValidation(String transactionId, RequestParameter requestParams) {
        this.transactionId = transactionId;
        this.requestParams = requestParams;
    }

    public static class RequestParameter {
        String razor_pay_transaction_id;

        public RequestParameter(String razor_pay_transaction_id) {
            this.razor_pay_transaction_id = razor_pay_transaction_id;
        }
    }
}
