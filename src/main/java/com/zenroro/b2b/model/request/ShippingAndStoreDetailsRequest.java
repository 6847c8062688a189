/*
 * Describes a request for a list of SKUs and a pin code and parcels both; it also offers checks
 * that the first SKU has an ID and a quantity and that the pin code has six characters.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShippingAndStoreDetailsRequest implements Parcelable {
    public List<Sku> skus = new ArrayList<Sku>();
    public String pincode;

    public ShippingAndStoreDetailsRequest(List<Sku> skus, String pincode) {
        this.skus = skus;
        this.pincode = pincode;
    }

    /**
     * The field initializer runs before this body, so readList fills a fresh ArrayList, rebuilding
     * each element with the Sku class loader.
     */
    public ShippingAndStoreDetailsRequest(Parcel in) {
        in.readList(skus, Sku.class.getClassLoader());
        this.pincode = in.readString();
    }


    public static class Sku implements Parcelable {
        public String skuId;
        public int qty;
        public int quantity;
        public int requiredFcInventory;

        /**
         * Copies qty into requiredFcInventory; quantity stays 0, so hasQuantity is false for a SKU
         * built here until quantity is set directly.
         */
        public Sku(String skuId, int qty) {
            this.skuId = skuId;
            this.qty = qty;
            requiredFcInventory = qty;
        }

        public Sku(Parcel in) {
            this.skuId = in.readString();
            this.qty = in.readInt();
            this.quantity = in.readInt();
            this.requiredFcInventory = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeInt(qty);
            dest.writeInt(quantity);
            dest.writeInt(requiredFcInventory);
        }

        public static final Creator<Sku> CREATOR = new Creator<Sku>() {
            @Override
            public Sku createFromParcel(Parcel in) {
                return new Sku(in);
            }

            @Override
            public Sku[] newArray(int size) {
                return new Sku[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each Sku through its own writeToParcel, and readList in the Parcel
        // constructor reads them back in the same order.
        dest.writeList(skus);
        dest.writeString(pincode);
    }

    public final static Creator<ShippingAndStoreDetailsRequest> CREATOR = new Creator<ShippingAndStoreDetailsRequest>() {
        @Override
        public ShippingAndStoreDetailsRequest createFromParcel(Parcel in) {
            return new ShippingAndStoreDetailsRequest(in);
        }

        @Override
        public ShippingAndStoreDetailsRequest[] newArray(int size) {
            return new ShippingAndStoreDetailsRequest[size];
        }
    };

    /**
     * Looks only at the first SKU, so an empty list throws IndexOutOfBoundsException here, as it
     * does in hasQuantity.
     */
    public boolean hasSize() {
        if (skus.get(0).skuId != null && skus.get(0).skuId.length() > 0)
            return true;
        return false;
    }

    public boolean hasQuantity() {
        if (skus.get(0).quantity > 0)
            return true;
        return false;
    }

    /**
     * Checks the length only, e.g. "560001" passes and "56000" fails; the characters themselves
     * are not checked.
     */
    public boolean hasPincode() {
        if (pincode != null && pincode.length() == 6)
            return true;
        return false;
    }
}
