package com.zenroro.b2b.checkout.otp;

import android.os.Parcel;

import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.InputParam;

/**
 * What the OTP dialog asks for: the input of a {@link CVVDialogArguments} (the mobile number shown, the OTP's
 * length, the request type) with the wallet it is for ("LOYALTY" for loyalty points) and the amount redeemed.
 */
public class OtpDialogArguments extends CVVDialogArguments {

    public static final Creator<OtpDialogArguments> CREATOR = new Creator<OtpDialogArguments>() {
        @Override
        public OtpDialogArguments createFromParcel(Parcel in) {
            return new OtpDialogArguments(in);
        }

        @Override
        public OtpDialogArguments[] newArray(int size) {
            return new OtpDialogArguments[size];
        }
    };

    private String walletName;
    private double amount;

    /**
     * The wallet name and amount start as null and 0 until their setters are called.
     */
    public OtpDialogArguments(String mobileNumber, boolean proccedToPlaceOrder, int maxDigits, int requestType, InputParam param) {
        super(mobileNumber, proccedToPlaceOrder, maxDigits, requestType, param);
    }

    /**
     * Reads in the same order as writeToParcel writes: the parent's fields, then the hint, wallet
     * name and amount. A change to one order must be made in the other.
     */
    protected OtpDialogArguments(Parcel in) {
        super(in);
        setHint(in.readString());
        walletName = in.readString();
        amount = in.readDouble();
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The hint is written right after the parent's fields, where the Parcel constructor reads
        // it back.
        dest.writeString(getHint());
        dest.writeString(walletName);
        dest.writeDouble(amount);
    }
}
