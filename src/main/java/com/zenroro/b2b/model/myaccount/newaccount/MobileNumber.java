/*
 * Holds a phone number with its type, verified flag and country calling code, and carries them
 * through a Parcel. The Parcel constructor and writeToParcel use the same field order.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileNumber implements Parcelable {

    private String phoneNumber;
    private String type;
    private Boolean verified;
    private String countryCallingCode;

    protected MobileNumber(Parcel in) {
        phoneNumber = in.readString();
        type = in.readString();
        // readValue pairs with writeValue, which records a type tag, so a null verified flag
        // survives the round trip instead of turning into false.
        verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        countryCallingCode = in.readString();
    }

    /**
     * Builds a new primary number with verified set to false; the country calling code stays null,
     * because this class has no setter for it.
     */
    public MobileNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        verified = false;
        this.type = "Primary";
    }

    public static final Creator<MobileNumber> CREATOR = new Creator<MobileNumber>() {
        @Override
        public MobileNumber createFromParcel(Parcel in) {
            return new MobileNumber(in);
        }

        @Override
        public MobileNumber[] newArray(int size) {
            return new MobileNumber[size];
        }
    };

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns a boxed Boolean that can be null after a Parcel read or setVerified(null), so
     * callers that unbox it must check for null first.
     */
    public Boolean getVerified() {
        return verified;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(type);
        dest.writeValue(verified);
        dest.writeString(countryCallingCode);
    }
}
