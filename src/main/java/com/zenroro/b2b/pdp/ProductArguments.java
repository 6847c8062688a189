/*
 * Parcelable launch arguments for PDPActivity: style id, SKU id, image URL and an onlyInfo flag.
 * writeToParcel writes styleID, skuID and image, then onlyInfo as int 1 or 0, and the Parcel
 * constructor reads them back in that same order, so the two must change together. The has* checks
 * treat null and empty strings the same way.
 */
package com.zenroro.b2b.pdp;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductArguments implements Parcelable {

    public static Parcelable.Creator<ProductArguments> CREATOR = new Parcelable.Creator<ProductArguments>() {
        @Override
        public ProductArguments createFromParcel(Parcel source) {
            return new ProductArguments(source);
        }

        @Override
        public ProductArguments[] newArray(int size) {
            return new ProductArguments[size];
        }
    };

    public ProductArguments(Parcel in) {
        // Only the int 1 decodes to true; any other value gives false.
        this(in.readString(), in.readString(), in.readString(), in.readInt() == 1);
    }

    public ProductArguments(String styleID, String skuID, String image, boolean onlyInfo) {
        this.styleID = styleID;
        this.skuID = skuID;
        this.onlyInfo = onlyInfo;
        this.image = image;
    }
    /** pdp Image url */
    private String image = "";

    /** style ID to identify the product to be loaded. Optional */
    private String styleID;

    /** skuID to identify the product to be loaded. Optional */
    private String skuID;

    private boolean onlyInfo;

    /**
     * This constructor leaves image at its initial value, for which hasImage returns false, so
     * PDPActivity shows no preview image.
     */
    public ProductArguments(String styleId, String skuId, boolean onlyInfo) {
        this.styleID = styleId;
        this.skuID = skuId;
        this.onlyInfo = onlyInfo;
    }

    public boolean hasImage() {
        return image != null && !image.isEmpty();
    }

    public boolean hasStyleID() {
        return styleID != null && !styleID.isEmpty();
    }

    public boolean hasSKU() {
        return skuID != null && !skuID.isEmpty();
    }

    public boolean isOnlyInfo() {
        return onlyInfo;
    }

    public void setOnlyInfo(boolean onlyInfo) {
        this.onlyInfo = onlyInfo;
    }


    public String getImage() {
        return image;
    }

    public String getSkuID() {
        return skuID;
    }

    public String getStyleID() {
        return styleID;
    }


    public void setSkuID(String skuID) {
        this.skuID = skuID;
    }

    public void setStyleID(String styleID) {
        this.styleID = styleID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(styleID);
        dest.writeString(skuID);
        dest.writeString(image);
        dest.writeInt(onlyInfo ? 1 : 0);
    }
}
