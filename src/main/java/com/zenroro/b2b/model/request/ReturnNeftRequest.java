/*
 * Carries a customer's bank account details (name, bank, account nature, branch, number and IFSC
 * code), an optional encrypted flag, a selection flag and an id, and passes them through an
 * Android Parcel. The public constructor fills everything except id and isSelected, which start as
 * null and false and are set only through setters. Equality depends only on the account number.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnNeftRequest implements Parcelable {
    private String customerName;
    private String accountNature;
    private String branchName;
    private String accountNumber;
    private String bankName;
    private String ifscCode;
    private String id;
    /**
     * Boxed so that it can be null as well as true or false; the parcel keeps all three states.
     */
    private Boolean encrypted;
    boolean isSelected = false;

    public ReturnNeftRequest(String customerName, String bankName, String accountNature, String branchName, String accountNumber, String ifscCode, Boolean encrypted) {
        this.accountNature = accountNature;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.customerName = customerName;
        this.branchName = branchName;
        this.ifscCode = ifscCode;
        this.encrypted = encrypted;
    }


    /**
     * Reads the fields in the order writeToParcel writes them, which follows the public
     * constructor's parameter order rather than the field declaration order.
     */
    protected ReturnNeftRequest(Parcel in) {
        customerName = in.readString();
        bankName = in.readString();
        accountNature = in.readString();
        branchName = in.readString();
        accountNumber = in.readString();
        ifscCode = in.readString();
        byte encryptedVal = in.readByte();
        // Decodes the byte written by writeToParcel: 0 gives null, 1 gives true, and any other
        // value, including the 2 written for false, gives false.
        encrypted = encryptedVal == 0x00 ? null : Boolean.valueOf(encryptedVal == 0x01);
        isSelected = in.readByte() != 0x00;
        id = in.readString();
    }

    /**
     * Two requests are equal when their account numbers match.
     */


    @Override
    public boolean equals(Object o) {
        // Any two ReturnNeftRequest objects with the same account number match even when the bank,
        // name or IFSC code differ; other types fall back to identity.
        if (o instanceof ReturnNeftRequest) {
            return ((ReturnNeftRequest) o).getAccountNumber().equals(accountNumber);
        }
        return super.equals(o);
    }

    public static final Creator<ReturnNeftRequest> CREATOR = new Creator<ReturnNeftRequest>() {
        @Override
        public ReturnNeftRequest createFromParcel(Parcel in) {
            return new ReturnNeftRequest(in);
        }

        @Override
        public ReturnNeftRequest[] newArray(int size) {
            return new ReturnNeftRequest[size];
        }
    };

    public boolean isSelected() {
        return isSelected;
    }


    public String getAccountNature() {
        return accountNature;
    }

    public void setAccountNature(String accountNature) {
        this.accountNature = accountNature;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }


    public Boolean getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(Boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(bankName);
        dest.writeString(accountNature);
        dest.writeString(branchName);
        dest.writeString(accountNumber);
        dest.writeString(ifscCode);
        // Tri-state encoding: null is 0, true is 1 and false is 2, so encrypted = false writes 2,
        // which the Parcel constructor reads back as false rather than null.
        dest.writeByte((byte) (encrypted == null ? 0x00 : encrypted ? 0x01 : 0x02));
        // Selection state is parceled too, so it survives the trip.
        dest.writeByte((byte) (isSelected ? 0x01 : 0x00));
        dest.writeString(id);
    }
}
