/*
 * Carries the payment step's inputs through a Parcel. Four values are fixed when it is built; the
 * rest are set afterwards through setters. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so a new field must go in the same place in both. Each boolean
 * travels as one byte, 1 for true.
 */
package com.zenroro.b2b.checkout.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.model.mybag.Overview;

import java.util.ArrayList;
import java.util.List;

/**
 * What the payment step is opened with from the shipping step: the bag's price overview, the pincode, the
 * address and city/state it ships to (none for a store pick-up), the products with their shipping methods, the
 * request for the payment methods and the order's tracking data.
 */
public class PaymentOptionFragmentArguments implements Parcelable {

    /**
     * Android uses this to rebuild the arguments from a Parcel, for instance when a fragment's
     * arguments are restored.
     */
    public static final Creator<PaymentOptionFragmentArguments> CREATOR = new Creator<PaymentOptionFragmentArguments>() {
        @Override
        public PaymentOptionFragmentArguments createFromParcel(Parcel in) {
            return new PaymentOptionFragmentArguments(in);
        }

        @Override
        public PaymentOptionFragmentArguments[] newArray(int size) {
            return new PaymentOptionFragmentArguments[size];
        }
    };

    /**
     * Final fields, set only by the two constructors; the rest of the object can change later
     * through setters.
     */
    private final Overview overview;
    private final String pinCode;
    private final String addressId;
    private final boolean storePickUp;
    /**
     * Null until setCity or setState is called; a null is written as a null string and read back
     * as null.
     */
    private String city;
    private String state;
    /**
     * Written with writeTypedList and rebuilt with ProductPaymentItem.CREATOR; a null list comes
     * back as null, not as an empty list.
     */
    private List<ProductPaymentItem> items;
    private PaymentMethodParams paymentMethodParams;
    private EcommerceTrackingArguments ecommerceTrackingArguments;
    /**
     * False unless setRedirectedFromError sets it.
     */
    private boolean redirectedFromError;

    public PaymentOptionFragmentArguments(Overview overview, String pinCode, String addressId, boolean storePickUp) {
        this.overview = overview;
        this.pinCode = pinCode;
        this.addressId = addressId;
        this.storePickUp = storePickUp;
    }

    protected PaymentOptionFragmentArguments(Parcel in) {
        // Nested parcelables need their own class loaders to be found when the Parcel is read.
        overview = in.readParcelable(Overview.class.getClassLoader());
        pinCode = in.readString();
        addressId = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        storePickUp = in.readByte() != 0;
        city = in.readString();
        state = in.readString();
        items = in.createTypedArrayList(ProductPaymentItem.CREATOR);
        paymentMethodParams = in.readParcelable(PaymentMethodParams.class.getClassLoader());
        ecommerceTrackingArguments = in.readParcelable(EcommerceTrackingArguments.class.getClassLoader());
        redirectedFromError = in.readByte() != 0;
    }

    public Overview getOverview() {
        return overview;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getAddressId() {
        return addressId;
    }

    public boolean isStorePickUp() {
        return storePickUp;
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

    public List<ProductPaymentItem> getItems() {
        return items;
    }

    public void setItems(List<ProductPaymentItem> items) {
        this.items = items;
    }

    public PaymentMethodParams getPaymentMethodParams() {
        return paymentMethodParams;
    }

    public void setPaymentMethodParams(PaymentMethodParams paymentMethodParams) {
        this.paymentMethodParams = paymentMethodParams;
    }

    public EcommerceTrackingArguments getEcommerceTrackingArguments() {
        return ecommerceTrackingArguments;
    }

    public void setEcommerceTrackingArguments(EcommerceTrackingArguments ecommerceTrackingArguments) {
        this.ecommerceTrackingArguments = ecommerceTrackingArguments;
    }

    public boolean isRedirectedFromError() {
        return redirectedFromError;
    }

    public void setRedirectedFromError(boolean redirectedFromError) {
        this.redirectedFromError = redirectedFromError;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, field by field.
        dest.writeParcelable(overview, flags);
        dest.writeString(pinCode);
        dest.writeString(addressId);
        dest.writeByte((byte) (storePickUp ? 1 : 0));
        dest.writeString(city);
        dest.writeString(state);
        dest.writeTypedList(items);
        dest.writeParcelable(paymentMethodParams, flags);
        dest.writeParcelable(ecommerceTrackingArguments, flags);
        dest.writeByte((byte) (redirectedFromError ? 1 : 0));
    }
}
