/*
 * Carries four price numbers between screens as a Parcelable. writeToParcel writes them in the
 * order discount percentage, discount value, selling price and MRP. The Parcel constructor reads
 * them back in the same order, so any change to one order must also be made to the other. The
 * constructor stores the values without checking that they agree.
 */
package com.zenroro.b2b.plp;

import android.os.Parcel;
import android.os.Parcelable;

public class MorePriceInfoArgument implements Parcelable {

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<MorePriceInfoArgument> CREATOR = new Creator<MorePriceInfoArgument>() {
        @Override
        public MorePriceInfoArgument createFromParcel(Parcel in) {
            return new MorePriceInfoArgument(in);
        }

        @Override
        public MorePriceInfoArgument[] newArray(int size) {
            return new MorePriceInfoArgument[size];
        }
    };

    private double discountPercentage;
    private double discountValue;
    private double sellingPrice;
    private double mrp;

    public MorePriceInfoArgument(double discountPercentage,
                                 double discountValue,
                                 double sellingPrice,
                                 double mrp) {

        this.discountPercentage = discountPercentage;
        this.discountValue = discountValue;
        this.sellingPrice = sellingPrice;
        this.mrp = mrp;
    }

    protected MorePriceInfoArgument(Parcel in) {
        // Must read the fields in the same order as writeToParcel; a mismatch would swap values
        // such as the selling price and the MRP without any error.
        discountPercentage = in.readDouble();
        discountValue = in.readDouble();
        sellingPrice = in.readDouble();
        mrp = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only doubles are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(discountPercentage);
        parcel.writeDouble(discountValue);
        parcel.writeDouble(sellingPrice);
        parcel.writeDouble(mrp);
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public double getMrp() {
        return mrp;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }
}
