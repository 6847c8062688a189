/*
 * Holds a bag's money totals and coupon state and carries them through a Parcel. The Parcel
 * constructor reads eight doubles, a byte flag, two strings and a final byte flag in exactly the
 * order writeToParcel writes them. Adding or moving a field means changing both methods, or every
 * value after the change is read into the wrong field.
 */
package com.zenroro.b2b.model.mybag;

import android.os.Parcel;
import android.os.Parcelable;

public class Overview implements Parcelable {

    public double subtotal;
    public double discounts;
    public double tax;
    public double gstBenefit;
    public double shippingCost;
    public double nnnowCash;
    public double total;
    public double netAmount;
    public boolean isCouponApplied;
    public String couponCode;
    public String invalidReasonMessage;
    public boolean isPromotionWithPaymentConstraintApplied;

    protected Overview(Parcel in) {
        subtotal = in.readDouble();
        discounts = in.readDouble();
        tax = in.readDouble();
        gstBenefit = in.readDouble();
        shippingCost = in.readDouble();
        nnnowCash = in.readDouble();
        total = in.readDouble();
        netAmount = in.readDouble();
        // Each boolean is stored as one byte; any non-zero value is read as true.
        isCouponApplied = in.readByte() != 0;
        couponCode = in.readString();
        invalidReasonMessage = in.readString();
        // Read last because writeToParcel writes it last; reading it any earlier would take bytes
        // that belong to another field.
        isPromotionWithPaymentConstraintApplied = in.readByte() != 0;
    }

    public static final Creator<Overview> CREATOR = new Creator<Overview>() {
        @Override
        public Overview createFromParcel(Parcel in) {
            return new Overview(in);
        }

        @Override
        public Overview[] newArray(int size) {
            return new Overview[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special objects, such as file descriptors, are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(subtotal);
        dest.writeDouble(discounts);
        dest.writeDouble(tax);
        dest.writeDouble(gstBenefit);
        dest.writeDouble(shippingCost);
        dest.writeDouble(nnnowCash);
        dest.writeDouble(total);
        dest.writeDouble(netAmount);
        dest.writeByte((byte) (isCouponApplied ? 1 : 0));
        dest.writeString(couponCode);
        dest.writeString(invalidReasonMessage);
        // Must stay the final write to match the final read in the Parcel constructor.
        dest.writeByte((byte) (isPromotionWithPaymentConstraintApplied ? 1 : 0));
    }
}
