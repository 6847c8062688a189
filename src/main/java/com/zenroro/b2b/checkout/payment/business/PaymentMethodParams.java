/*
 * Packs the request parameters for loading payment options into an Android Parcelable so they can
 * travel between components. Two constructors set the final fields: one builds the parameters from
 * values and the other reads them back from a Parcel. writeToParcel writes eight values, and the
 * Parcel constructor must read them in that same order. The cart items and loyalty details are not
 * in the parcel, so an instance restored from a Parcel has both as null.
 */
package com.zenroro.b2b.checkout.payment.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.model.shipping.Product;

import java.util.List;

import app.core.AppConstants;

public class PaymentMethodParams implements Parcelable {
    private final String[] paymentTypes;
    /**
     * A field initializer runs before either constructor body. The value constructor therefore
     * keeps this same array reference, and the Parcel constructor replaces it with the array it
     * reads.
     */
    String[] acceptedPgs = AppConstants.paymentGateways;
    private final double amount;
    private final String mobileNumber;
    private List<Product> cartItems;
    private boolean isPromotionWithPaymentConstraintApplied;
    private boolean isPromotionPaymentConstraintSupported;
    private boolean isProceedWithoutCoupon;
    private final String couponCode;
    private LoyaltyDetails loyaltyDetails;

    public PaymentMethodParams(String[] paymentTypes, double amount, String mobileNumber, List<Product> cartItems,
                               boolean isProceedWithoutCoupon, boolean isPromotionWithPaymentConstraintApplied, boolean isPromotionPaymentConstraintSupported, String couponCode) {
        this.paymentTypes = paymentTypes;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.cartItems = cartItems;
        this.isProceedWithoutCoupon = isProceedWithoutCoupon;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
        this.isPromotionWithPaymentConstraintApplied = isPromotionWithPaymentConstraintApplied;
        this.couponCode = couponCode;
    }

    /**
     * Reads the values in the exact order writeToParcel writes them. Reordering either method
     * shifts every later value.
     */
    protected PaymentMethodParams(Parcel in) {
        paymentTypes = in.createStringArray();
        acceptedPgs = in.createStringArray();
        amount = in.readDouble();
        mobileNumber = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        isPromotionWithPaymentConstraintApplied = in.readByte() != 0;
        isPromotionPaymentConstraintSupported = in.readByte() != 0;
        isProceedWithoutCoupon = in.readByte() != 0;
        couponCode = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<PaymentMethodParams> CREATOR = new Creator<PaymentMethodParams>() {
        @Override
        public PaymentMethodParams createFromParcel(Parcel in) {
            return new PaymentMethodParams(in);
        }

        @Override
        public PaymentMethodParams[] newArray(int size) {
            return new PaymentMethodParams[size];
        }
    };

    public double getAmount() {
        return this.amount;
    }

    public List<Product> getCartItems() {
        return cartItems;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public boolean isProceedWithoutCoupon() {
        return isProceedWithoutCoupon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the loyalty details only in memory, since they are not written to the parcel.
     */
    public void setLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public void setProceedWithoutCoupon(boolean proceedWithoutCoupon) {
        isProceedWithoutCoupon = proceedWithoutCoupon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the format: string arrays, then amount, mobile number, three flag
        // bytes and the coupon code.
        dest.writeStringArray(paymentTypes);
        dest.writeStringArray(acceptedPgs);
        dest.writeDouble(amount);
        dest.writeString(mobileNumber);
        dest.writeByte((byte) (isPromotionWithPaymentConstraintApplied ? 1 : 0));
        dest.writeByte((byte) (isPromotionPaymentConstraintSupported ? 1 : 0));
        dest.writeByte((byte) (isProceedWithoutCoupon ? 1 : 0));
        dest.writeString(couponCode);
    }
}
