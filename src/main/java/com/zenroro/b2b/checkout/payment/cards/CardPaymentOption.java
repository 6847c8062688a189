/*
 * Holds a card payment choice made of the selected CardTransform, all available cards and a nested
 * string map of card types, and carries them across a Parcel. Selection follows the value: setting
 * a non-null card marks the option selected.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

import java.util.HashMap;

public class CardPaymentOption extends PaymentListTransformAbstract<CardTransform> {
    public static final Parcelable.Creator<CardPaymentOption> CREATOR = new Parcelable.Creator<CardPaymentOption>() {
        @Override public CardPaymentOption createFromParcel(Parcel source) {
            return new CardPaymentOption(source);
        }

        @Override public CardPaymentOption[] newArray(int size) {
            return new CardPaymentOption[size];
        }
    };

    private HashMap<String, HashMap<String, String>> cardType;

    public CardPaymentOption() {
    }

    /**
     * Reads in the exact order writeToParcel writes: base fields, selected card, card list, then
     * the card-type map; any change must be made on both sides.
     */
    protected CardPaymentOption(Parcel in) {
        super(in);
        setValue(in.readParcelable(CardTransform.class.getClassLoader()));
        setAllValues(in.readArrayList(CardTransform.class.getClassLoader()));
        setCardType(in.readHashMap(CardPaymentOption.class.getClassLoader()));
    }

    public HashMap<String, HashMap<String, String>> getCardType() {
        return cardType;
    }

    public void setCardType(HashMap<String, HashMap<String, String>> cardType) {
        this.cardType = cardType;
    }

    @Override
    public void setValue(CardTransform value) {
        super.setValue(value);
        // A null value clears the selection, and any card sets it.
        selected = value != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getValue(), flags);
        dest.writeList(getAllValues());
        dest.writeMap(this.cardType);
    }

}
