/*
 * Payment-list entry whose Boolean value is mirrored into the inherited selected flag, and which
 * also carries a cardless provider string. When parcelled, the superclass state comes first,
 * followed by this class's selection flag and then the provider value. Both the Parcel constructor
 * and writeToParcel follow that order.
 */
package com.zenroro.b2b.checkout.payment.cardlessemi.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

public class CardLessEMIPaymentOption extends PaymentListTransformAbstract<Boolean> {

    public static final Parcelable.Creator<CardLessEMIPaymentOption> CREATOR = new Parcelable.Creator<CardLessEMIPaymentOption>() {

        @Override
        public CardLessEMIPaymentOption createFromParcel(Parcel in) {
            return new CardLessEMIPaymentOption(in);
        }

        @Override
        public CardLessEMIPaymentOption[] newArray(int size) {
            return new CardLessEMIPaymentOption[size];
        }
    };
    private String cardlessProviderValue;

    public CardLessEMIPaymentOption() {
    }

    /**
     * super(in) consumes the superclass portion first, so the reads here start where
     * super.writeToParcel stopped. The selection goes back through setValue so that selected is
     * restored along with the value.
     */
    protected CardLessEMIPaymentOption(Parcel in) {
        super(in);
        setValue(in.readByte() == 1);
        cardlessProviderValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardlessProviderValue() {
        return cardlessProviderValue;
    }

    public void setCardlessProviderValue(String cardlessProviderValue) {
        this.cardlessProviderValue = cardlessProviderValue;
    }

    /**
     * Every value change also updates selected, so the two never drift apart.
     */
    @Override
    public void setValue(Boolean value) {
        super.setValue(value);
        selected = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data is written before this class's fields, matching the read order in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(cardlessProviderValue);
    }
}
