/*
 * Wraps a netbanking bank record with a selection flag and a row type, and carries both through a
 * Parcel after the parent's fields. init copies a plain bank into this wrapper, leaving it
 * unselected and typed as BANK.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;

public class BankTransform extends PaymentOptionResponse.Bank {

    /**
     * init always sets BANK; the other two values are set only through setType.
     */
    public static final int HEAD = 1;
    public static final int BANK = 2;
    public static final int TITLE = 3;

    private boolean isSelected;
    private int type;

    public BankTransform() {
    }

    protected BankTransform(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: parent fields, then selected as 1 or 0,
        // then type. Any change must be made in both places.
        isSelected = in.readInt() == 1;
        type = in.readInt();
    }


    public int getType() {
        return type;
    }

    public void init(PaymentOptionResponse.Bank bank) {
        // Selection and type are reset, so re-using an instance for another bank clears any
        // earlier selection.
        setSelected(false);
        setType(BANK);
        setBankCode(bank.getBankCode());
        setBankName(bank.getBankName());
        setFavourite(bank.isFavourite());
        setId(bank.getId());
        setImageUrl(bank.getImageUrl());
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean select) {
        isSelected = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<BankTransform> CREATOR = new Parcelable.Creator<BankTransform>() {
        @Override
        public BankTransform createFromParcel(Parcel in) {
            return new BankTransform(in);
        }

        @Override
        public BankTransform[] newArray(int size) {
            return new BankTransform[size];
        }
    };
}
