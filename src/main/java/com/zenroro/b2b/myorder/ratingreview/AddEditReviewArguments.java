/*
 * Carries the product and review details needed to open the add or edit review screen, packed into
 * a Parcel so it can pass between Android components. writeToParcel and the Parcel constructor
 * must handle the same fields in the same sequence, and that sequence differs from the field
 * declaration order. CREATOR is how the platform rebuilds an instance.
 * AddRatingsView.bindArguments pre-fills the screen only when isEdit is true and reviewModel is
 * non-null.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.ReviewConfigData;
import com.zenroro.b2b.model.review.ReviewModel;

public class AddEditReviewArguments implements Parcelable {

    String primaryImage;
    String brandName;
    String productName;
    String styleId;
    String skuId;
    String itemId;
    /**
     * pcmArticleType is not a parameter of the full constructor, so it stays null there unless
     * setPcmArticleType is called; it is still written to and read from the parcel in slot ten.
     */
    String pcmArticleType;
    String deliveryDateInfo;
    String size;
    String qty;
    String productColor;
    String gender;
    ReviewConfigData reviewConfig;

    ReviewModel reviewModel;
    /**
     * Defaults to false, so the no-argument constructor yields add mode.
     */
    boolean isEdit = false;

    public AddEditReviewArguments() {
    }

    /**
     * Parameter order differs from both the field order and the parcel order, with gender coming
     * before productColor here, so callers must match arguments by position with care.
     */
    public AddEditReviewArguments(String primaryImage, String brandName, String productName, String styleId, String skuId, String itemId, String size, String qty, String gender,String productColor, String deliveryDateInfo, ReviewConfigData reviewConfig, ReviewModel reviewModel, boolean isEdit) {
        this.primaryImage = primaryImage;
        this.brandName = brandName;
        this.productName = productName;
        this.styleId = styleId;
        this.skuId = skuId;
        this.itemId = itemId;
        this.size = size;
        this.qty = qty;
        this.gender = gender;
        this.productColor = productColor;
        this.deliveryDateInfo = deliveryDateInfo;
        this.reviewConfig = reviewConfig;
        this.reviewModel = reviewModel;
        this.isEdit = isEdit;
    }

    /**
     * Reads values back in exactly the sequence writeToParcel writes them: twelve strings, two
     * nested parcelables, then one byte. Changing the order or adding a field on one side only
     * moves every later value into the wrong field.
     */
    protected AddEditReviewArguments(Parcel in) {
        primaryImage = in.readString();
        brandName = in.readString();
        productName = in.readString();
        styleId = in.readString();
        skuId = in.readString();
        itemId = in.readString();
        size = in.readString();
        qty = in.readString();
        gender = in.readString();
        pcmArticleType = in.readString();
        productColor = in.readString();
        deliveryDateInfo = in.readString();
        // The class loader lets the Parcel instantiate the nested type; a null written by
        // writeParcelable comes back as null.
        reviewConfig = in.readParcelable(ReviewConfigData.class.getClassLoader());
        reviewModel = in.readParcelable(ReviewModel.class.getClassLoader());
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads as
        // true.
        isEdit = in.readByte() != 0;
    }

    /**
     * The platform looks up this static field by name to unmarshal instances; newArray backs typed
     * array creation.
     */
    public static final Creator<AddEditReviewArguments> CREATOR = new Creator<AddEditReviewArguments>() {
        @Override
        public AddEditReviewArguments createFromParcel(Parcel in) {
            return new AddEditReviewArguments(in);
        }

        @Override
        public AddEditReviewArguments[] newArray(int size) {
            return new AddEditReviewArguments[size];
        }
    };

    /**
     * 0 tells the platform that no file descriptors are packed in this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int flags are passed unchanged to both nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(primaryImage);
        parcel.writeString(brandName);
        parcel.writeString(productName);
        parcel.writeString(styleId);
        parcel.writeString(skuId);
        parcel.writeString(itemId);
        parcel.writeString(size);
        parcel.writeString(qty);
        parcel.writeString(gender);
        parcel.writeString(pcmArticleType);
        parcel.writeString(productColor);
        parcel.writeString(deliveryDateInfo);
        parcel.writeParcelable(reviewConfig, i);
        parcel.writeParcelable(reviewModel,i);
        parcel.writeByte((byte) (isEdit ? 1 : 0));
    }

    public ReviewModel getReviewModel() {
        return reviewModel;
    }

    public void setReviewModel(ReviewModel reviewModel) {
        this.reviewModel = reviewModel;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public String getDeliveryDateInfo() {
        return deliveryDateInfo;
    }

    public void setDeliveryDateInfo(String deliveryDateInfo) {
        this.deliveryDateInfo = deliveryDateInfo;
    }

    public ReviewConfigData getReviewConfig() {
        return reviewConfig;
    }

    public void setReviewConfig(ReviewConfigData reviewConfig) {
        this.reviewConfig = reviewConfig;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getPcmArticleType() {
        return pcmArticleType;
    }

    public void setPcmArticleType(String pcmArticleType) {
        this.pcmArticleType = pcmArticleType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


}
