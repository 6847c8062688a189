/*
 * Parcelable request naming brands, a parent brand and a pin code for a fulfillment center lookup.
 * The three public constructors fill it from a full brand list, from a single parent brand, or
 * leave it empty. Each leaves brands non-null unless the caller passes a null list. The parcel
 * carries brands, pin code and parent brand in that order, matching the Parcel constructor.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FulfillmentCentersRequest implements Parcelable {
    public List<String> brands;
    public String pinCode;
    public String parentBrand;

    public FulfillmentCentersRequest(String parentBrand, ArrayList<String> allBrands, String pinCode) {
        this.brands = allBrands;
        this.pinCode = pinCode;
        this.parentBrand = parentBrand;
    }

    /**
     * The parent becomes the only brand, or brands stays empty when the parent is null or empty;
     * parentBrand keeps the raw value either way, so "" gives an empty list and parentBrand "".
     */
    public FulfillmentCentersRequest(String parent, String pinCode) {
        this.brands = new ArrayList<>();
        this.brands = new ArrayList<String>();
        if (parent != null && !parent.isEmpty())
            this.brands.add(parent);
        this.pinCode = pinCode;
        this.parentBrand = parent;
    }

    /**
     * pinCode and parentBrand stay null.
     */
    public FulfillmentCentersRequest() {
        this.brands = new ArrayList<>();
    }

    protected FulfillmentCentersRequest(Parcel in) {
        // readStringList fills an existing list, so brands is created before reading.
        brands = new ArrayList<>();
        in.readStringList(this.brands);
        pinCode = in.readString();
        parentBrand = in.readString();
    }

    public static final Creator<FulfillmentCentersRequest> CREATOR = new Creator<FulfillmentCentersRequest>() {
        @Override
        public FulfillmentCentersRequest createFromParcel(Parcel in) {
            return new FulfillmentCentersRequest(in);
        }

        @Override
        public FulfillmentCentersRequest[] newArray(int size) {
            return new FulfillmentCentersRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(brands);
        dest.writeString(pinCode);
        dest.writeString(parentBrand);
    }
}
