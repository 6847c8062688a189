/*
 * Parcelable carrier for the user info, email and phone handed to the My Information screen. The
 * fragment reads it from its arguments under "ARGUMENTS". The same instance is later passed to the
 * presenter and mutated when the first name changes. The parcel constructor reads fields in the
 * exact order writeToParcel writes them.
 */
package com.zenroro.b2b.myaccount.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;

public class MyInformationArguments implements Parcelable {

    UserInfo info;

    String email;

    String phone;

    public MyInformationArguments(UserInfo info, String email, String phone) {
        this.info = info;
        this.email = email;
        this.phone = phone;
    }

    /**
     * The order must stay info, email, phone to match writeToParcel; swapping the two string reads
     * would silently put the email into phone and the phone into email.
     */
    protected MyInformationArguments(Parcel in) {
        info = in.readParcelable(UserInfo.class.getClassLoader());
        email = in.readString();
        phone = in.readString();
    }

    public static final Creator<MyInformationArguments> CREATOR = new Creator<MyInformationArguments>() {
        @Override
        public MyInformationArguments createFromParcel(Parcel in) {
            return new MyInformationArguments(in);
        }

        @Override
        public MyInformationArguments[] newArray(int size) {
            return new MyInformationArguments[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public UserInfo getInfo() {
        return info;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(info, i);
        parcel.writeString(email);
        parcel.writeString(phone);
    }
}
