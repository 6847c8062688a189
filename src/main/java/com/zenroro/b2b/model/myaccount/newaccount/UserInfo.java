/*
 * A person's first, middle and last name as a Parcelable; writeToParcel writes the three strings
 * in that order and the Parcel constructor reads them back the same way.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    private String firstName;
    private String middleName;
    private String lastName;

    /**
     * The read order must match writeToParcel exactly, since Parcel values carry no names;
     * swapping two reads would swap the names.
     */
    protected UserInfo(Parcel in) {
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Only the first name can be changed after construction.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
    }
}
