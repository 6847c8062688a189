/*
 * Product snapshot inside an ordered item: style and sku ids, brand, description, image, size and
 * colour, tenant size and its label, a size mapping flag and mrp. It is Parcelable: writeToParcel
 * writes the eleven values in declaration order and the Parcel constructor reads them back the
 * same way.
 */
package com.zenroro.b2b.model.orders.newdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {

    private String styleId;
    private String skuId;
    private String brand;
    private String description;
    private String image;
    private String size;
    private String color;
    private String tenantSize;
    private String tenantSizeLabel;
    /**
     * Sits beside tenantSize and tenantSizeLabel; this class only carries the flag and does not
     * choose between the sizes itself.
     */
    private boolean sizeMappingEnabled;
    /**
     * A primitive double, so an absent value reads as 0.0.
     */
    private double mrp;

    /**
     * Nine strings, one flag byte, then the double; writeToParcel must keep this same order or
     * every later value is misread.
     */
    protected Product(Parcel in) {
        styleId = in.readString();
        skuId = in.readString();
        brand = in.readString();
        description = in.readString();
        image = in.readString();
        size = in.readString();
        color = in.readString();
        tenantSize = in.readString();
        tenantSizeLabel = in.readString();
        // A non-zero byte means true, matching the 1 or 0 written in writeToParcel.
        sizeMappingEnabled = in.readByte() != 0;
        mrp = in.readDouble();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getStyleId() {
        return styleId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getTenantSize() {
        return tenantSize;
    }

    public String getTenantSizeLabel() {
        return tenantSizeLabel;
    }

    public boolean isSizeMappingEnabled() {
        return sizeMappingEnabled;
    }

    public double getMrp() {
        return mrp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(styleId);
        dest.writeString(skuId);
        dest.writeString(brand);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(size);
        dest.writeString(color);
        dest.writeString(tenantSize);
        dest.writeString(tenantSizeLabel);
        dest.writeByte((byte) (sizeMappingEnabled ? 1 : 0));
        dest.writeDouble(mrp);
    }
}
