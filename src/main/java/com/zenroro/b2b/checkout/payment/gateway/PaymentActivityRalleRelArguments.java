/*
 * Carries the Rallerel checkout inputs between screens. The constructor stores the transaction ID
 * and the payment JSON, the JSON as a string. Parcelling writes the parent's data and then
 * requestUrl, paymentObject and transactionID, and the Parcel constructor reads them back in that
 * order. getPaymentObject parses the stored string again on each call.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivityRalleRelArguments extends PaymentActivityArguments{

    /**
     * Kept as a string so it can be written to a Parcel; getPaymentObject turns it back into JSON.
     */
    private String paymentObject;
    private String transactionID;
    private String requestUrl;

    public PaymentActivityRalleRelArguments(@NonNull String orderID,
                                            @NonNull String title,
                                            @NonNull String email,
                                            @NonNull String phone,
                                            @NonNull String transactionID,
                                            @NonNull JSONObject paymentObject) {
        // The parent receives orderID, title, email and phone, with its other three slots null.
        super(null, orderID, null, null, title, email, phone);
        this.transactionID = transactionID;
        // Serialized at construction, so later changes to the caller's JSONObject are not
        // reflected here.
        this.paymentObject = paymentObject.toString();


    }

    public int describeContents() {
        return 0;
    }

    /**
     * Must read in the same order writeToParcel writes: parent data, then requestUrl,
     * paymentObject and transactionID.
     */
    protected PaymentActivityRalleRelArguments(Parcel in) {
        super(in);
        this.requestUrl = in.readString();
        this.paymentObject = in.readString();
        this.transactionID = in.readString();
    }

    public static final Parcelable.Creator<PaymentActivityRalleRelArguments> CREATOR = new Parcelable.Creator<PaymentActivityRalleRelArguments>() {
        @Override
        public PaymentActivityRalleRelArguments createFromParcel(Parcel source) {
            return new PaymentActivityRalleRelArguments(source);
        }

        @Override
        public PaymentActivityRalleRelArguments[] newArray(int size) {
            return new PaymentActivityRalleRelArguments[size];
        }
    };

    @Override
    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * Returns a new JSONObject on every call. A null or unparsable string yields an empty object
     * instead of an exception.
     */
    public JSONObject getPaymentObject() throws JSONException {
        try {
            return new JSONObject(paymentObject);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public String getTransactionID() {
        return transactionID;
    }


    @Override
    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * The write order here must match the Parcel constructor's read order.
     */
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.requestUrl);
        dest.writeString(this.paymentObject);
        dest.writeString(this.transactionID);
    }
}
