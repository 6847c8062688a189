/*
 * Holds one order's figures and travels between Android components as a Parcelable. The Parcel
 * constructor must read the thirteen fields in exactly the order and types that writeToParcel
 * writes them. If one shifts, every later field is misread. Items, pincode, city and state have
 * getters but no setters.
 */
package com.prisarel.lib.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An order (or a checkout) as the e-commerce tracking reports it: amounts, coupon, delivery place and items.
 */
public class EcommerceTrackingArguments implements Parcelable {

    private String orderId;
    private double orderAmount;
    private double tax;
    private double shipping;
    private String coupon;
    private List<EcommerceTrackingOrderItem> items;
    private double discount;
    private double subTotal;
    private boolean couponCodeApplied;
    private String pincode;
    private String city;
    private String state;
    /**
     * The public constructor does not take this value, so it stays 0 until setGstBenefit is
     * called; it is still written to and read from the parcel.
     */
    private double gstBenefit;

    public EcommerceTrackingArguments(String orderId, double orderAmount, double tax, double shipping, String coupon,
                                      List<EcommerceTrackingOrderItem> items, double discount, double subTotal,
                                      boolean couponCodeApplied, String pincode, String city, String state) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.tax = tax;
        this.shipping = shipping;
        this.coupon = coupon;
        // The caller's list is kept by reference, so later changes to it show here.
        this.items = items;
        this.discount = discount;
        this.subTotal = subTotal;
        this.couponCodeApplied = couponCodeApplied;
        this.pincode = pincode;
        this.city = city;
        this.state = state;
    }

    protected EcommerceTrackingArguments(Parcel in) {
        orderId = in.readString();
        orderAmount = in.readDouble();
        tax = in.readDouble();
        shipping = in.readDouble();
        coupon = in.readString();
        // createTypedArrayList rebuilds each item through EcommerceTrackingOrderItem.CREATOR.
        // Because writeToParcel writes an empty list for null, a null items list comes back as an
        // empty list.
        items = in.createTypedArrayList(EcommerceTrackingOrderItem.CREATOR);
        discount = in.readDouble();
        subTotal = in.readDouble();
        // The boolean travels as one byte: 1 for true and 0 for false. Any non-zero byte reads as
        // true.
        couponCodeApplied = in.readByte() != 0;
        pincode = in.readString();
        city = in.readString();
        state = in.readString();
        // Read last because writeToParcel writes it last.
        gstBenefit = in.readDouble();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getShipping() {
        return shipping;
    }

    public void setShipping(double shipping) {
        this.shipping = shipping;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public List<EcommerceTrackingOrderItem> getItems() {
        return items;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public boolean isCouponCodeApplied() {
        return couponCodeApplied;
    }

    public void setCouponCodeApplied(boolean couponCodeApplied) {
        this.couponCodeApplied = couponCodeApplied;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public void setGstBenefit(double gstBenefit) {
        this.gstBenefit = gstBenefit;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match the read at the same position in the Parcel constructor.
        dest.writeString(orderId);
        dest.writeDouble(orderAmount);
        dest.writeDouble(tax);
        dest.writeDouble(shipping);
        dest.writeString(coupon);
        // A null list is written as an empty list, which the reader then rebuilds as empty.
        dest.writeTypedList(items == null ? new ArrayList<EcommerceTrackingOrderItem>() : items);
        dest.writeDouble(discount);
        dest.writeDouble(subTotal);
        // Writes 1 or 0, the byte that the constructor compares with 0.
        dest.writeByte((byte) (couponCodeApplied ? 1 : 0));
        dest.writeString(pincode);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeDouble(gstBenefit);
    }

    /**
     * Used by Parcel to rebuild instances; newArray only creates an array of nulls of the given
     * size.
     */
    public static final Creator<EcommerceTrackingArguments> CREATOR = new Creator<EcommerceTrackingArguments>() {
        @Override
        public EcommerceTrackingArguments createFromParcel(Parcel in) {
            return new EcommerceTrackingArguments(in);
        }

        @Override
        public EcommerceTrackingArguments[] newArray(int size) {
            return new EcommerceTrackingArguments[size];
        }
    };
}
