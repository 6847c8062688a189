/*
 * One order line as a Parcelable; AppsFlyerManager reads its SKU id and quantity. The eleven
 * constructor values are final. Gender and imageUrl are not constructor parameters. Gender is
 * filled only when the item is rebuilt from a parcel, and imageUrl only through its setter. The
 * parcel constructor and writeToParcel must keep the same thirteen-field order, ending with gender
 * and imageUrl.
 */
package com.prisarel.lib.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ordered product as the e-commerce tracking reports it.
 */
public class EcommerceTrackingOrderItem implements Parcelable {

    private final String skuId;
    private final int qty;
    private final String brandName;
    private final double price;
    private final String shippingMethod;
    private final String size;
    private final String productName;
    private final String styleId;
    private final double sellPrice;
    private final double discount;
    private final double mrp;
    /**
     * Has no setter, so only the parcel constructor fills it; a newly constructed item returns
     * null.
     */
    private String gender;
    private String imageUrl;

    public EcommerceTrackingOrderItem(String skuId, int qty, String brandName, double price, String shippingMethod,
                                      String size, String productName, String styleId, double sellPrice,
                                      double discount, double mrp) {
        this.skuId = skuId;
        this.qty = qty;
        this.brandName = brandName;
        this.price = price;
        this.shippingMethod = shippingMethod;
        this.size = size;
        this.productName = productName;
        this.styleId = styleId;
        this.sellPrice = sellPrice;
        this.discount = discount;
        this.mrp = mrp;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: string, int, string, double, three
     * strings, three doubles, then gender and imageUrl.
     */
    protected EcommerceTrackingOrderItem(Parcel in) {
        skuId = in.readString();
        qty = in.readInt();
        brandName = in.readString();
        price = in.readDouble();
        shippingMethod = in.readString();
        size = in.readString();
        productName = in.readString();
        styleId = in.readString();
        sellPrice = in.readDouble();
        discount = in.readDouble();
        mrp = in.readDouble();
        gender = in.readString();
        imageUrl = in.readString();
    }

    public String getSkuId() {
        return skuId;
    }

    public int getQty() {
        return qty;
    }

    public String getBrandName() {
        return brandName;
    }

    public double getPrice() {
        return price;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getSize() {
        return size;
    }

    public String getProductName() {
        return productName;
    }

    public String getStyleId() {
        return styleId;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getMrp() {
        return mrp;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The discount as a percentage of the MRP.
     */
    public double getDiscountInPercentage() {
        // Guards against division by zero: with an MRP of 0 or less the result is 0. Discount 250
        // on MRP 1000 gives 25.0, so the discount is treated as an amount in the MRP's unit.
        return mrp > 0 ? discount * 100 / mrp : 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor field by field, or the later values are
        // misread.
        dest.writeString(skuId);
        dest.writeInt(qty);
        dest.writeString(brandName);
        dest.writeDouble(price);
        dest.writeString(shippingMethod);
        dest.writeString(size);
        dest.writeString(productName);
        dest.writeString(styleId);
        dest.writeDouble(sellPrice);
        dest.writeDouble(discount);
        dest.writeDouble(mrp);
        // A gender that was never set is written as null and read back as null.
        dest.writeString(gender);
        dest.writeString(imageUrl);
    }

    /**
     * The rebuild entry for Parcel, and also what EcommerceTrackingArguments passes to
     * createTypedArrayList.
     */
    public static final Creator<EcommerceTrackingOrderItem> CREATOR = new Creator<EcommerceTrackingOrderItem>() {
        @Override
        public EcommerceTrackingOrderItem createFromParcel(Parcel in) {
            return new EcommerceTrackingOrderItem(in);
        }

        @Override
        public EcommerceTrackingOrderItem[] newArray(int size) {
            return new EcommerceTrackingOrderItem[size];
        }
    };
}
