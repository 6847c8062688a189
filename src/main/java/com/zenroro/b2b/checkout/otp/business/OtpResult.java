/*
 * Carries the outcome of an OTP check between Android components as a Parcelable, holding a type
 * code, wallet details, a state string, a verified flag, a loyalty verified flag and a loyalty
 * session ID. Callers fill it through the setters. writeToParcel and the Parcel constructor move
 * all six fields in one fixed order, so the copy that CREATOR rebuilds matches the sender's.
 */
package com.zenroro.b2b.checkout.otp.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;

public class OtpResult implements Parcelable {

    public static final String FAILED_TO_VALIDATE_PAYTM_OTP = "FAILED_TO_VALIDATE_PAYTM_OTP";

    public OtpResult() {
    }

    private int type;
    private WalletDetails walletDetails;
    private String state;
    private boolean verified;
    private boolean isLoyaltyVerified;
    private String sessionID;

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other misaligns every later field.
     */
    protected OtpResult(Parcel in) {
        type = in.readInt();
        walletDetails = in.readParcelable(WalletDetails.class.getClassLoader());
        state = in.readString();
        // Each boolean travels as one byte, written as 1 or 0, and any nonzero byte reads back as
        // true.
        verified = in.readByte() != 0;
        isLoyaltyVerified = in.readByte() != 0;
        sessionID = in.readString();
    }

    public String getLoyaltySessionID() {
        return sessionID;
    }

    public static final Creator<OtpResult> CREATOR = new Creator<OtpResult>() {
        @Override
        public OtpResult createFromParcel(Parcel in) {
            return new OtpResult(in);
        }

        @Override
        public OtpResult[] newArray(int size) {
            return new OtpResult[size];
        }
    };

    public String getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public WalletDetails getWalletDetails() {
        return walletDetails;
    }

    /**
     * False for both null and an empty string, so callers can tell whether a state value was
     * actually set.
     */
    public boolean hasState() {
        return state != null && !state.isEmpty();
    }

    public boolean isLoyaltyVerified() {
        return isLoyaltyVerified;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setLoyaltySessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setLoyaltyVerified(boolean loyaltyVerified) {
        isLoyaltyVerified = loyaltyVerified;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setWalletDetails(WalletDetails walletDetails) {
        this.walletDetails = walletDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(walletDetails, flags);
        dest.writeString(state);
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (isLoyaltyVerified ? 1 : 0));
        dest.writeString(sessionID);
    }
}
