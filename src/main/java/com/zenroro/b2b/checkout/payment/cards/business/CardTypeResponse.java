/*
 * Result of a card bin look-up: the bin, an id, the type code and optional bank details.
 */
package com.zenroro.b2b.checkout.payment.cards.business;

public class CardTypeResponse {

    public String binNumber;
    public static final class CardInfo {
        public String bankCode;
    }

    public String id;
    public String typeCode;
    public CardInfo paymentTypeInfo;
}
