/*
 * Carries the display data for one product tile: image, brand, name, style and SKU ids, favorite
 * flag, price, formatted price and an optional tag. It implements Parcelable so it can travel in
 * bundles and intents. writeToParcel and the Parcel constructor must handle fields in the same
 * order, because the Parcel format has no names. priceSpannable is never written, so a copy
 * rebuilt from a Parcel has it null and callers must format the price again.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

public class ProductAbstractVO implements Parcelable {

    protected String primaryImage;
    protected String brandName;
    protected String productName;
    protected String styleId;
    protected String skuId;
    private boolean isFavorite;
    private double price;
    /**
     * Only held in memory and never parcelled.
     */
    private SpannableStringBuilder priceSpannable;
    /**
     * Optional; hasTag reports whether one is set.
     */
    private TagTransform tag;

    public ProductAbstractVO() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering would shift
     * every later value.
     */
    protected ProductAbstractVO(Parcel in) {
        primaryImage = in.readString();
        brandName = in.readString();
        productName = in.readString();
        styleId = in.readString();
        skuId = in.readString();
        // The boolean is stored as one byte, 1 for true and 0 for false.
        isFavorite = in.readByte() != 0;
        price = in.readDouble();
        // TagTransform's class loader is passed so its Parcelable creator can be found when
        // reading.
        tag = in.readParcelable(TagTransform.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single objects and arrays from Parcels.
     */
    public static final Creator<ProductAbstractVO> CREATOR = new Creator<ProductAbstractVO>() {
        @Override
        public ProductAbstractVO createFromParcel(Parcel in) {
            return new ProductAbstractVO(in);
        }

        @Override
        public ProductAbstractVO[] newArray(int size) {
            return new ProductAbstractVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    public String getBrandName() {
        return brandName;
    }

    public double getPrice() {
        return price;
    }

    public SpannableStringBuilder getPriceSpannable() {
        return priceSpannable;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getStyleId() {
        return styleId;
    }

    public TagTransform getTag() {
        return tag;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceSpannable(SpannableStringBuilder priceSpannable) {
        this.priceSpannable = priceSpannable;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setTag(TagTransform tag) {
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(primaryImage);
        dest.writeString(brandName);
        dest.writeString(productName);
        dest.writeString(styleId);
        dest.writeString(skuId);
        // Mirrors the byte read in the Parcel constructor.
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeDouble(price);
        dest.writeParcelable(tag, flags);
    }
}
