/*
 * Gathers what the account section shows: home page data, display-ready addresses and the raw
 * address records beside them, saved cards, user info and e-mail. The no-argument constructor
 * leaves every field null, and callers fill them through setters. The whole object travels through
 * a Parcel, with nested objects as Parcelables and each list as a typed list rebuilt by its
 * element type's CREATOR.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;

import java.util.List;

public class MyAccountVO implements Parcelable {
    public static final Creator<MyAccountVO> CREATOR = new Creator<MyAccountVO>() {
        @Override
        public MyAccountVO createFromParcel(Parcel in) {
            return new MyAccountVO(in);
        }

        @Override
        public MyAccountVO[] newArray(int size) {
            return new MyAccountVO[size];
        }
    };
    MyAccountHomeVO mainPage;
    List<MyAddressVO> addressVOList;
    /**
     * Filled through setSavedCardList; there is no setter named after this field.
     */
    List<CardTransform> paymentMethodsVOList;
    /**
     * Raw shipping records kept beside addressVOList. The two lists are set separately, and
     * nothing here keeps them in step.
     */
    List<AccShippingAddress> rawAddress;
    UserInfo userInfo;
    String email;

    /**
     * Every getter returns null until its matching setter runs.
     */
    public MyAccountVO() {
    }

    /**
     * Must mirror writeToParcel exactly: home page, addresses, cards, raw addresses, user info,
     * then e-mail. Each typed list reads back as null if a null list was written.
     */
    protected MyAccountVO(Parcel in) {
        mainPage = in.readParcelable(MyAccountHomeVO.class.getClassLoader());
        addressVOList = in.createTypedArrayList(MyAddressVO.CREATOR);
        paymentMethodsVOList = in.createTypedArrayList(CardTransform.CREATOR);
        rawAddress = in.createTypedArrayList(AccShippingAddress.CREATOR);
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        email = in.readString();
    }

    public List<MyAddressVO> getAddressVOList() {
        return addressVOList;
    }

    public String getEmail() {
        return email;
    }

    public MyAccountHomeVO getMainPage() {
        return mainPage;
    }

    public List<CardTransform> getPaymentMethodsVOList() {
        return paymentMethodsVOList;
    }

    public List<AccShippingAddress> getRawAddress() {
        return rawAddress;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAddressVOList(List<MyAddressVO> addressVOList) {
        this.addressVOList = addressVOList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMainPage(MyAccountHomeVO mainPage) {
        this.mainPage = mainPage;
    }

    public void setRawAddress(List<AccShippingAddress> rawAddress) {
        this.rawAddress = rawAddress;
    }

    public void setSavedCardList(final List<CardTransform> paymentMethodsVOList) {
        this.paymentMethodsVOList = paymentMethodsVOList;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mainPage, flags);
        dest.writeTypedList(addressVOList);
        dest.writeTypedList(paymentMethodsVOList);
        dest.writeTypedList(rawAddress);
        dest.writeParcelable(userInfo, flags);
        dest.writeString(email);
    }
}
