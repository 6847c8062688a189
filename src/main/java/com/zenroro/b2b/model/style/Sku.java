/*
 * Parcelable product variant record holding identifiers, quantity limits, prices, a discount and a
 * stock flag. A bare new Sku has empty size and id strings, zero counts and prices, a null
 * tenantSize and inStock set to true. The Parcel constructor reads ten values in exactly the order
 * writeToParcel writes them, with booleans sent as 1 or 0 ints.
 */
package com.zenroro.b2b.model.style;

import android.os.Parcel;
import android.os.Parcelable;

public class Sku implements Parcelable {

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
    public String size = "";
    public String skuId = "";
    public boolean isDefault;
    public int maxQuantityDisplayed = 0;
    public int sellableQuantity = 0;
    public float price = 0;
    public double discountInPercentage = 0;
    public float mrp = 0;
    /**
     * Defaults to true, so a Sku whose stock flag is never set counts as in stock.
     */
    public boolean inStock = true;
    private String tenantSize;

    public Sku() {

    }

    /**
     * Order matters: isDefault, size, skuId, the two quantity ints, the price and mrp floats,
     * inStock, the discount double, then tenantSize. A new field must be inserted at the same
     * position in writeToParcel.
     */
    public Sku(Parcel in) {
        isDefault = in.readInt() == 1;
        size = in.readString();
        skuId = in.readString();
        maxQuantityDisplayed = in.readInt();
        sellableQuantity = in.readInt();
        price = in.readFloat();
        mrp = in.readFloat();
        inStock = in.readInt() == 1;
        discountInPercentage = in.readDouble();
        tenantSize = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getDefault() {
        return isDefault;
    }

    public boolean getInStock() {
        return inStock;
    }

    public int getMaxQuantityDisplayed() {
        return maxQuantityDisplayed;
    }

    public String getSize() {
        return size;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTenantSize() {
        return tenantSize;
    }

    public void setTenantSize(String tenantSize) {
        this.tenantSize = tenantSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isDefault ? 1 : 0);
        dest.writeString(size);
        dest.writeString(skuId);
        dest.writeInt(maxQuantityDisplayed);
        dest.writeInt(sellableQuantity);
        dest.writeFloat(price);
        dest.writeFloat(mrp);
        dest.writeInt(inStock ? 1 : 0);
        dest.writeDouble(discountInPercentage);
        dest.writeString(tenantSize);
    }
}
