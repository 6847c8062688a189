/*
 * Holds the outcome of an address load: either an address with an old id string, or pincode
 * details from a lookup, chosen by which constructor is used. Address and oldId go through the
 * Parcel, written and read in that order.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.pincode.PincodeDetails;

public class UpdateAddressResult implements Parcelable {

    AccShippingAddress address;
    String oldId;
    PincodeDetails pincodeDetails;

    protected UpdateAddressResult(Parcel in) {
        address = in.readParcelable(AccShippingAddress.class.getClassLoader());
        oldId = in.readString();
    }

    public static final Creator<UpdateAddressResult> CREATOR = new Creator<UpdateAddressResult>() {
        @Override
        public UpdateAddressResult createFromParcel(Parcel in) {
            return new UpdateAddressResult(in);
        }

        @Override
        public UpdateAddressResult[] newArray(int size) {
            return new UpdateAddressResult[size];
        }
    };

    /**
     * Pincode-lookup result; address and oldId stay null.
     */
    public UpdateAddressResult(PincodeDetails pincodeDetails) {

        this.pincodeDetails = pincodeDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
        dest.writeString(oldId);
    }

    /**
     * Address result; pincodeDetails stays null.
     */
    public UpdateAddressResult(AccShippingAddress address, String oldId) {

        this.address = address;
        this.oldId = oldId;
    }

    public AccShippingAddress getAddress() {
        return address;
    }

    public String getOldId() {
        return oldId;
    }

    /**
     * Replaces the address after construction, leaving oldId as it was.
     */
    public void setAddress(AccShippingAddress address) {
        this.address = address;
    }
}
