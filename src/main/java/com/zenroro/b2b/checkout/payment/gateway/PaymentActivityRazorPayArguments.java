/*
 * Holds the RazorPay payment inputs passed between screens. The transaction ID is set at
 * construction; the key and the RazorPay transaction ID are filled in later through setters.
 * Parcelling appends razorPayKey, transactionID and razorPayTransactionID after the parent's data,
 * and the Parcel constructor reads them back in the same order.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PaymentActivityRazorPayArguments extends PaymentActivityArguments{

    /**
     * Not set by the constructor; stays null until setRazorPayKey is called.
     */
    private String razorPayKey;

    private String transactionID;
    /**
     * Kept separate from transactionID; null until setRazorPayTransactionID is called.
     */
    private String razorPayTransactionID;

    public PaymentActivityRazorPayArguments(@NonNull String requestUrl,
                                            @NonNull String orderID,
                                            @NonNull String email,
                                            @NonNull String title,
                                            @NonNull String transactionID) {

        // The parent receives requestUrl, orderID, email and title, with three null slots;
        // transactionID is kept in this class.
        super(null, requestUrl, null, null, orderID, email, title);
        this.transactionID = transactionID;
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Reads the subclass fields in the order writeToParcel wrote them; a different order would
     * shift values between fields.
     */
    protected PaymentActivityRazorPayArguments(Parcel in) {
        super(in);
        this.razorPayKey = in.readString();
        this.transactionID = in.readString();
        this.razorPayTransactionID = in.readString();

    }

    public static final Parcelable.Creator<PaymentActivityRazorPayArguments> CREATOR = new Parcelable.Creator<PaymentActivityRazorPayArguments>() {
        @Override
        public PaymentActivityRazorPayArguments createFromParcel(Parcel source) {
            return new PaymentActivityRazorPayArguments(source);
        }

        @Override
        public PaymentActivityRazorPayArguments[] newArray(int size) {
            return new PaymentActivityRazorPayArguments[size];
        }
    };


    public String getRazorPayKey() {
        return razorPayKey;
    }

    public void setRazorPayKey(String razorPayKey) {
        this.razorPayKey = razorPayKey;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getRazorPayTransactionID() {
        return razorPayTransactionID;
    }

    public void setRazorPayTransactionID(String razorPayTransactionID) {
        this.razorPayTransactionID = razorPayTransactionID;
    }

    /**
     * The parent's data is written first, so super(in) in the Parcel constructor consumes it
     * before the subclass fields are read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.razorPayKey);
        dest.writeString(this.transactionID);
        dest.writeString(this.razorPayTransactionID);
    }





}
