/*
 * Plain holder of one saved card's fields, all public and mutable, with no accessors, validation
 * or other behavior.
 */
package com.zenroro.b2b.model.savedcard;

public class SavedCard {

    public String cardNickName;
    public String cardname;
    public String cardType;
    public String expMonth;
    public String expYear;
    public boolean expired;
    public String cardToken;
    public String pgCode;
    public boolean isDefault;
    public String cardMorphedNumber;
}
