/*
 * Adds one string, message, to the base dialog arguments. It is written after the base fields and
 * read back at the same point, so the base class's part of the Parcel comes first in both
 * directions.
 */
package com.zenroro.b2b.checkout.payment.upi;

import android.os.Parcel;

import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.InputParam;

/**
 * What the UPI dialog asks for: the input of a {@link CVVDialogArguments} (the VPA's check, the request type)
 * with the message shown over it.
 */
public class UPIDialogArguments extends CVVDialogArguments {

    public static final Creator<UPIDialogArguments> CREATOR = new Creator<UPIDialogArguments>() {
        @Override
        public UPIDialogArguments createFromParcel(Parcel in) {
            return new UPIDialogArguments(in);
        }

        @Override
        public UPIDialogArguments[] newArray(int size) {
            return new UPIDialogArguments[size];
        }
    };

    /**
     * Null until setMessage is called; it is parcelled as a possibly null string.
     */
    private String message;

    /**
     * The first argument goes to the base in the place where the OTP arguments pass a mobile
     * number.
     */
    public UPIDialogArguments(String value, boolean proccedToPlaceOrder, int maxDigits, int requestType, InputParam param) {
        super(value, proccedToPlaceOrder, maxDigits, requestType, param);
    }

    protected UPIDialogArguments(Parcel in) {
        super(in);
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }
}
