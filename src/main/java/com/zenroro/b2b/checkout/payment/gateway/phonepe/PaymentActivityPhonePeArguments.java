/*
 * Carries the order and PhonePe payment settings into the payment screen and back out as its
 * result, as a Parcelable built on the shared payment arguments. The public constructor fills the
 * transaction ID, merchant and app IDs and salt values. The raw request JSON, target app, payment
 * type and the second transaction ID are filled later through setters. The parcel constructor and
 * writeToParcel must keep one field order, each handling the parent's fields first, so a field
 * added to one must be added to the other at the same position.
 */
package com.zenroro.b2b.checkout.payment.gateway.phonepe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;

public class PaymentActivityPhonePeArguments extends PaymentActivityArguments {

    /**
     * Not set by the public constructor, so it stays null unless its setter is called.
     */
    private String razorPayTransactionID;
    private String transactionID;
    private String phonepeMerchantID;
    private String appId;
    private String saltIndex;
    /**
     * Appended after the Base64 payload and the endpoint before hashing, so the request checksum
     * depends on it together with saltIndex.
     */
    protected String saltKey;
    /**
     * Raw JSON request body; the payment screen Base64-encodes it from its bytes, so it has to be
     * set before that screen is started.
     */
    protected String phonepeParams;
    /**
     * These empty-string defaults only hold for objects built by the public constructor; a parcel
     * round trip restores whatever was written, null included.
     */
    protected String targetApp = "";
    protected String paymentType = "";

    public PaymentActivityPhonePeArguments(String orderID, String email, String title, String transactionID, String appId, String saltIndex, String phonepeMerchantID, String saltKey) {
        // Only the order ID, email and title reach the parent; every other parent value is passed
        // as null.
        super(null, orderID, null, null, email, null, title);
        this.transactionID = transactionID;
        this.phonepeMerchantID = phonepeMerchantID;
        this.appId = appId;
        this.saltIndex = saltIndex;
        this.saltKey = saltKey;
    }

    protected PaymentActivityPhonePeArguments(Parcel in) {
        // The parent reads its own fields first, so the reads below must follow writeToParcel's
        // order exactly or every later string shifts into the wrong field.
        super(in);
        razorPayTransactionID = in.readString();
        transactionID = in.readString();
        phonepeMerchantID = in.readString();
        appId = in.readString();
        saltIndex = in.readString();
        saltKey = in.readString();
        phonepeParams = in.readString();
        targetApp = in.readString();
        paymentType = in.readString();
    }

    @Override public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Parent fields are written first to match the parcel constructor; swapping any two writes
        // below swaps those values on the receiving side.
        super.writeToParcel(dest, flags);
        dest.writeString(razorPayTransactionID);
        dest.writeString(transactionID);
        dest.writeString(phonepeMerchantID);
        dest.writeString(appId);
        dest.writeString(saltIndex);
        dest.writeString(saltKey);
        dest.writeString(phonepeParams);
        dest.writeString(targetApp);
        dest.writeString(paymentType);
    }

    /**
     * Rebuilds the arguments when they are read back from an Intent extra, as the payment screen
     * does with its "ARGUMENTS" extra.
     */
    public static final Parcelable.Creator<PaymentActivityPhonePeArguments> CREATOR = new Parcelable.Creator<PaymentActivityPhonePeArguments>() {
        @Override public PaymentActivityPhonePeArguments createFromParcel(Parcel in) {
            return new PaymentActivityPhonePeArguments(in);
        }

        @Override public PaymentActivityPhonePeArguments[] newArray(int size) {
            return new PaymentActivityPhonePeArguments[size];
        }
    };

    public String getTransactionID() {
        return transactionID;
    }

    public String getPhonepeMerchantID() {
        return phonepeMerchantID;
    }

    public String getAppId() {
        return appId;
    }

    public String getSaltIndex() {
        return saltIndex;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public String getPhonepeParams() {
        return phonepeParams;
    }

    public String getTargetApp() {
        return targetApp;
    }

    /**
     * Zero, since only strings and the parent's data are written and no file descriptors are
     * involved.
     */
    @Override public int describeContents() {
        return 0;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPhonepeMerchantID(String phonepeMerchantID) {
        this.phonepeMerchantID = phonepeMerchantID;
    }

    public void setPhonepeParams(String phonepeParams) {
        this.phonepeParams = phonepeParams;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setSaltIndex(String saltIndex) {
        this.saltIndex = saltIndex;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    public void setTargetApp(String targetApp) {
        this.targetApp = targetApp;
    }

    public String getRazorPayTransactionID() {
        return razorPayTransactionID;
    }

    public void setRazorPayTransactionID(String razorPayTransactionID) {
        this.razorPayTransactionID = razorPayTransactionID;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
