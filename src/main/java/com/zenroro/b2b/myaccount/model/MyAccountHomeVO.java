/*
 * Holds the account home data: user name, phone number and a list of ProductInfoVOTransform items.
 * It travels through a Parcel, with the list written as a typed list and rebuilt through
 * ProductInfoVOTransform.CREATOR. hasItems lets callers check for content without handling a null
 * list themselves.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;

import java.util.List;

public class MyAccountHomeVO implements Parcelable {

    public static final Creator<MyAccountHomeVO> CREATOR = new Creator<MyAccountHomeVO>() {
        @Override
        public MyAccountHomeVO createFromParcel(Parcel in) {
            return new MyAccountHomeVO(in);
        }

        @Override
        public MyAccountHomeVO[] newArray(int size) {
            return new MyAccountHomeVO[size];
        }
    };
    String userName;
    String phoneNumber;
    List<ProductInfoVOTransform> items;

    protected MyAccountHomeVO(Parcel in) {
        userName = in.readString();
        phoneNumber = in.readString();
        // Rebuilt as a new ArrayList. A null list written by writeTypedList reads back as null.
        items = in.createTypedArrayList(ProductInfoVOTransform.CREATOR);
    }

    public MyAccountHomeVO(String userName, String phoneNumber, List<ProductInfoVOTransform> items) {
        this.userName = userName;
        this.phoneNumber = phoneNumber;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ProductInfoVOTransform> getItems() {
        return items;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(phoneNumber);
        dest.writeTypedList(items);
    }

    /**
     * True only for a non-null list with at least one entry; null and empty both give false.
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public void setItems(List<ProductInfoVOTransform> items) {
        this.items = items;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
