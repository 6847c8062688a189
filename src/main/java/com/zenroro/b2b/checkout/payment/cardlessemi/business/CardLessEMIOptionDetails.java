/*
 * Parcelable holder for one cardless-EMI bank option: an id, a display order, a bank code and a
 * bank name, plus the requestedPG value inherited from SupportedOption. The Parcel constructor and
 * writeToParcel must handle the same five values in the same order (two ints, then three strings),
 * so a new field has to be added to both at the same position.
 */
package com.zenroro.b2b.checkout.payment.cardlessemi.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.business.SupportedOption;

public class CardLessEMIOptionDetails extends SupportedOption {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<CardLessEMIOptionDetails> CREATOR = new Parcelable.Creator<CardLessEMIOptionDetails>() {

        @Override
        public CardLessEMIOptionDetails createFromParcel(Parcel in) {
            return new CardLessEMIOptionDetails(in);
        }

        @Override
        public CardLessEMIOptionDetails[] newArray(int size) {
            return new CardLessEMIOptionDetails[size];
        }
    };

    private int id;
    private int displayOrder;
    private String bankCode;
    private String bankName;

    public CardLessEMIOptionDetails() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, displayOrder, bankCode, bankName, then
     * requestedPG last.
     */
    protected CardLessEMIOptionDetails(Parcel in) {
        id = in.readInt();
        displayOrder = in.readInt();
        bankCode = in.readString();
        bankName = in.readString();
        requestedPG = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(displayOrder);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(requestedPG);
    }

}
