/*
 * Carries the request for the update-address dialog as a Parcelable, in one of three modes held in
 * type: ADD for a new address, EDIT with an existing old address, or PINCODE for a pincode lookup.
 * Each constructor sets the mode and only the fields that mode uses, leaving the rest null.
 * writeToParcel and the Parcel constructor must keep the same field order so the object survives
 * being stored in fragment arguments and read back.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

public class UpdateAddressArguments implements Parcelable {

    /**
     * Final, so only the constructors assign it: the no-argument one uses "Add Address", the
     * old-address-plus-title one takes the caller's text, and the rest set an empty string.
     */
    final String title;
    String pincode;


    AccShippingAddress oldAddress;
    AccShippingAddress newAddress;
    int type;

    public static final int ADD = 31;
    public static final int EDIT = 32;
    public static final int PINCODE = 33;


    public UpdateAddressArguments() {
        title = "Add Address";
        type = ADD;
    }

    /**
     * Reads in exactly the order writeToParcel writes (title, type, pincode, old address, new
     * address); changing one side without the other shifts every later field.
     */
    protected UpdateAddressArguments(Parcel in) {
        title = in.readString();
        type = in.readInt();
        pincode = in.readString();
        oldAddress = in.readParcelable(AccShippingAddress.class.getClassLoader());
        newAddress = in.readParcelable(AccShippingAddress.class.getClassLoader());
    }

    public static final Creator<UpdateAddressArguments> CREATOR = new Creator<UpdateAddressArguments>() {
        @Override
        public UpdateAddressArguments createFromParcel(Parcel in) {
            return new UpdateAddressArguments(in);
        }

        @Override
        public UpdateAddressArguments[] newArray(int size) {
            return new UpdateAddressArguments[size];
        }
    };

    public UpdateAddressArguments(AccShippingAddress newAddress) {
        this.newAddress = newAddress;
        this.type = ADD;
        title = "";
    }

    public UpdateAddressArguments(AccShippingAddress oldAddress, AccShippingAddress newAddress) {
        this.oldAddress = oldAddress;
        this.newAddress = newAddress;
        this.type = EDIT;
        title = "";
    }

    /**
     * Edit mode with only the address to display; newAddress stays null until the form is read on
     * save.
     */
    public UpdateAddressArguments(AccShippingAddress oldAddress, String title) {
        this.oldAddress = oldAddress;
        this.type = EDIT;
        this.title = title;
    }

    public UpdateAddressArguments(String pincode) {
        this.pincode = pincode;
        this.type = PINCODE;
        title = "";
    }

    public AccShippingAddress getNewAddress() {
        return newAddress;
    }

    public AccShippingAddress getOldAddress() {
        return oldAddress;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(pincode);
        dest.writeParcelable(oldAddress, flags);
        dest.writeParcelable(newAddress, flags);
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOldAddress(AccShippingAddress oldAddress) {
        this.oldAddress = oldAddress;
    }
}
