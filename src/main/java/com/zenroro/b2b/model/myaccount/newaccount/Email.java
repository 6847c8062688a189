/*
 * Account email entry that is Parcelable. The public constructor marks a new address as primary
 * and unverified, and the parcel form carries the address and type.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

public class Email implements Parcelable {

    private String emailID;
    private String type;
    private Boolean verified;

    /**
     * Reads the address and then the type, the same order writeToParcel writes them.
     */
    protected Email(Parcel in) {
        emailID = in.readString();
        type = in.readString();
    }

    /**
     * Sets type to "Primary" and verified to false for a newly entered address.
     */
    public Email(String emailID) {
        this.emailID = emailID;
        verified = false;
        this.type = "Primary";
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    public String getEmailID() {
        return emailID;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailID);
        dest.writeString(type);
    }
}
