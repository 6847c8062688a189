/*
 * Immutable holder for one saved card's display and payment data. The constructor sets every field
 * once and getters read them; the class is marked deprecated.
 */
package com.zenroro.b2b.myaccount.model;

@Deprecated
public class MyPaymentMethodsVO {

    String cardId;
    String validThru;
    String name;
    String cardNumber;
    int icon;
    String cardToken;
    String pgCode;

    /**
     * Callers pass cardToken sixth and pgCode seventh, and because both are Strings, swapping them
     * still compiles.
     */
    public MyPaymentMethodsVO(String cardId, String validThru, String name, String cardNumber, int icon, String cardToken, String pgCode) {
        this.cardId = cardId;
        this.validThru = validThru;
        this.name = name;
        this.cardNumber = cardNumber;
        this.icon = icon;
        this.pgCode = pgCode;
        this.cardToken = cardToken;
    }

    public String getCardId() {
        return cardId;
    }

    public String getValidThru() {
        return validThru;
    }

    public String getName() {
        return name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getIcon() {
        return icon;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getPgCode() {
        return pgCode;
    }
}
