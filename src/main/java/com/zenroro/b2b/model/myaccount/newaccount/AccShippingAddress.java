/*
 * Saved shipping address with its address lines, contact number, modified date, and returnable and
 * default flags. It is Parcelable: writeToParcel writes the eleven values in a fixed order and the
 * Parcel constructor reads them back in that order. getShortAddress builds a one-line summary from
 * the first line, city and pincode.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

public class AccShippingAddress implements Parcelable {

    private String addressId;
    private String name;
    private String firstLine;
    private String secondLine;
    private String city;
    private String state;
    private String pincode;
    private String mobileNumber;
    private String lastModifiedDate;
    private boolean returnable;
    /**
     * The field is public and is also reached through getIsDefault, setIsDefault and setDefault,
     * which all work on this same field.
     */
    public boolean isDefault;

    /**
     * Leaves every string null and both flags false.
     */
    public AccShippingAddress() {
    }

    /**
     * Reads in the same order writeToParcel writes; changing one side without the other shifts
     * every later field.
     */
    protected AccShippingAddress(Parcel in) {
        addressId = in.readString();
        name = in.readString();
        firstLine = in.readString();
        secondLine = in.readString();
        city = in.readString();
        state = in.readString();
        pincode = in.readString();
        mobileNumber = in.readString();
        lastModifiedDate = in.readString();
        returnable = in.readByte() != 0;
        isDefault = in.readByte() != 0;
    }

    public static final Creator<AccShippingAddress> CREATOR = new Creator<AccShippingAddress>() {
        @Override
        public AccShippingAddress createFromParcel(Parcel in) {
            return new AccShippingAddress(in);
        }

        @Override
        public AccShippingAddress[] newArray(int size) {
            return new AccShippingAddress[size];
        }
    };

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Same effect as setIsDefault; both names set isDefault.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Joins the non-empty parts among first line, city and pincode with ", ", skipping null or
     * empty ones so no stray separators appear. For example, first line "12 Park Road", city null
     * and pincode "560001" give "12 Park Road, 560001"; if all three are missing the result is "".
     */
    public String getShortAddress() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{firstLine, city, pincode}) {
            if (part != null && !part.isEmpty()) {
                // A separator goes in only before the second and later kept parts.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressId);
        dest.writeString(name);
        dest.writeString(firstLine);
        dest.writeString(secondLine);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pincode);
        dest.writeString(mobileNumber);
        dest.writeString(lastModifiedDate);
        // Booleans go out as bytes 1 or 0, the form the constructor decodes.
        dest.writeByte((byte) (returnable ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }
}
