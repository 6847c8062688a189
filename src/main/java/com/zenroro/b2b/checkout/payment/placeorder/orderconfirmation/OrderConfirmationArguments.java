/*
 * Carries the order confirmation details to OrderConfirmationActivity as an intent extra. Phone,
 * email, order id and the store-order flag are fixed at construction, while title, state and city
 * can be changed through setters. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, because a Parcel holds values by position, not by name.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class OrderConfirmationArguments implements Parcelable {

    private final String phone;
    private final String email;
    private final String orderID;
    private final boolean hasStoreOrder;
    String title;
    String state;
    String city;

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * value.
     */
    protected OrderConfirmationArguments(Parcel in) {
        phone = in.readString();
        email = in.readString();
        orderID = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        hasStoreOrder = in.readByte() != 0;
        title = in.readString();
        state = in.readString();
        city = in.readString();
    }

    /**
     * The parameters take city before state, while the parcel stores state before city, so callers
     * must pass city first.
     */
    public OrderConfirmationArguments(String phone, @NonNull String email, @NonNull String orderID, boolean hasStoreOrder,
        String title,String city, String state) {
        this.phone = phone;
        this.email = email;
        this.orderID = orderID;
        this.hasStoreOrder = hasStoreOrder;
        this.title = title;
        this.city = city;
        this.state = state;
    }

    /**
     * The Parcelable contract requires this static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<OrderConfirmationArguments> CREATOR = new Creator<OrderConfirmationArguments>() {
        @Override
        public OrderConfirmationArguments createFromParcel(Parcel in) {
            return new OrderConfirmationArguments(in);
        }

        @Override
        public OrderConfirmationArguments[] newArray(int size) {
            return new OrderConfirmationArguments[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderID() {
        return orderID;
    }


    public boolean isHasStoreOrder() {
        return hasStoreOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(orderID);
        dest.writeByte((byte) (hasStoreOrder ? 1 : 0));
        dest.writeString(title);
        dest.writeString(state);
        dest.writeString(city);
    }

    /**
     * Null and empty both count as having no phone; a phone made only of spaces counts as present.
     */
    public boolean hasPhone() {
        return (phone != null && !phone.isEmpty());
    }
}
