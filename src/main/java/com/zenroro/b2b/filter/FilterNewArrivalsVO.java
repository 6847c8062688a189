/*
 * Row model for the new-arrivals and on-sale toggles, which FilterCategoryBuilder inserts at the
 * top of the article type category. It holds visibility values using View constants, the selected
 * flags, and ready-made labels such as "NEW ARRIVALS (5)". writeTo and the Parcel constructor must
 * handle the fields in the same order, or a parceled row comes back with swapped values.
 */
package com.zenroro.b2b.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

public class FilterNewArrivalsVO extends FilterSubCategoryBase {


    /**
     * Lets a Parcel rebuild rows and arrays of rows of this type.
     */
    public static final Parcelable.Creator<FilterNewArrivalsVO> CREATOR = new Parcelable.Creator<FilterNewArrivalsVO>() {
        @Override
        public FilterNewArrivalsVO createFromParcel(Parcel source) {
            return new FilterNewArrivalsVO(source);
        }

        @Override
        public FilterNewArrivalsVO[] newArray(int size) {
            return new FilterNewArrivalsVO[size];
        }
    };
    /**
     * Holds View.VISIBLE or View.GONE, and FilterCategoryBuilder sets the container to VISIBLE
     * when either toggle is visible.
     */
    int containerVisibility;
    int newArrivalVisibility;
    int onSaleVisibility;
    boolean newArrivalSelected;
    boolean onSaleSelected;
    /**
     * Preformatted label text, for example "ON SALE (3)" for a count of 3.
     */
    String newArrivalCount;
    String onSaleCount;

    /**
     * The no args constructor.
     */
    public FilterNewArrivalsVO() {
        super();
    }

    /**
     * Reads the fields in the same order writeTo writes them: three ints, two bytes, then two
     * strings.
     */
    protected FilterNewArrivalsVO(Parcel in) {
        this.containerVisibility = in.readInt();
        this.newArrivalVisibility = in.readInt();
        this.onSaleVisibility = in.readInt();
        // Any non-zero byte reads back as true.
        this.newArrivalSelected = in.readByte() != 0;
        this.onSaleSelected = in.readByte() != 0;
        this.newArrivalCount = in.readString();
        this.onSaleCount = in.readString();
    }

    /**
     * A static factory that rebuilds a row from a Parcel without going through CREATOR.
     */
    public static FilterSubCategoryBase createTo(Parcel source) {
        return new FilterNewArrivalsVO(source);
    }

    @Override
    public String getSearchableValue() {
        return "";
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getContainerVisibility() {
        return containerVisibility;
    }

    public void setContainerVisibility(int containerVisibility) {
        this.containerVisibility = containerVisibility;
    }

    public boolean isNewArrivalSelected() {
        return newArrivalSelected;
    }

    public void setNewArrivalSelected(boolean newArrivalSelected) {
        this.newArrivalSelected = newArrivalSelected;
    }

    public boolean isOnSaleSelected() {
        return onSaleSelected;
    }

    public void setOnSaleSelected(boolean onSaleSelected) {
        this.onSaleSelected = onSaleSelected;
    }

    public int getNewArrivalVisibility() {
        return newArrivalVisibility;
    }

    public void setNewArrivalVisibility(int newArrivalVisibility) {
        this.newArrivalVisibility = newArrivalVisibility;
    }

    public int getOnSaleVisibility() {
        return onSaleVisibility;
    }

    public void setOnSaleVisibility(int onSaleVisibility) {
        this.onSaleVisibility = onSaleVisibility;
    }

    public String getNewArrivalCount() {
        return newArrivalCount;
    }

    public void setNewArrivalCount(String newArrivalCount) {
        this.newArrivalCount = newArrivalCount;
    }

    public String getOnSaleCount() {
        return onSaleCount;
    }

    public void setOnSaleCount(String onSaleCount) {
        this.onSaleCount = onSaleCount;
    }

    @Override
    public void writeTo(Parcel dest) {
        dest.writeInt(this.containerVisibility);
        dest.writeInt(this.newArrivalVisibility);
        dest.writeInt(this.onSaleVisibility);
        // Each boolean is written as a single byte, either 1 or 0.
        dest.writeByte((byte) (this.newArrivalSelected ? 1 : 0));
        dest.writeByte((byte) (this.onSaleSelected ? 1 : 0));
        dest.writeString(this.newArrivalCount);
        dest.writeString(this.onSaleCount);
    }
}
