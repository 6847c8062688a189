/*
 * A wallet offered for payment, read from a Parcel after the fields of SupportedOption: its id,
 * name, code, image URL and whether an OTP is to be sent. Only the Parcel constructor sets the
 * first four fields; sendOTPFlag alone also has a setter.
 */
package com.zenroro.b2b.checkout.payment.wallet.business;

import android.os.Parcel;

import com.zenroro.b2b.checkout.payment.business.SupportedOption;

public class WalletDetails extends SupportedOption {

    public static final Creator<WalletDetails> CREATOR = new Creator<WalletDetails>() {
        @Override
        public WalletDetails createFromParcel(Parcel source) {
            return new WalletDetails(source);
        }

        @Override
        public WalletDetails[] newArray(int size) {
            return new WalletDetails[size];
        }
    };
    private String id;
    private String walletName;
    private String walletCode;
    private String imageUrl;
    private boolean sendOTPFlag;

    /**
     * The fields are read in the same order writeToParcel writes them, after the base class reads
     * its own.
     */
    protected WalletDetails(Parcel in) {
        super(in);
        id = in.readString();
        walletName = in.readString();
        walletCode = in.readString();
        imageUrl = in.readString();
        // Any non-zero byte reads as true.
        sendOTPFlag = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getWalletName() {
        return walletName;
    }

    public String getWalletCode() {
        return walletCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSendOTPFlag() {
        return sendOTPFlag;
    }

    public void setSendOTPFlag(boolean sendOTPFlag) {
        this.sendOTPFlag = sendOTPFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields go first, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(walletName);
        dest.writeString(walletCode);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (sendOTPFlag ? 1 : 0));
    }
}
