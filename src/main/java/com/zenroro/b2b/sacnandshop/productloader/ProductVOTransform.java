/*
 * Parcelable value object carrying the display data for one product: images, prices, offers, size
 * mapping, reviews and brand details. Most state is private and moves through plain getters and
 * setters. A few public visibility ints are read and changed directly by views. Derived checks
 * such as isSOM, isRatingsToBeShown and getReviewImagesTransform compute their results from these
 * fields without storing anything. writeToParcel and the Parcel constructor define the wire
 * format, and CREATOR rebuilds instances through that constructor, so the two must list the same
 * fields in the same order.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.velbevo.Cm;
import com.zenroro.b2b.model.pdp.PDPBrandDetails;
import com.zenroro.b2b.model.review.ReviewConfigData;
import com.zenroro.b2b.model.review.ReviewImageModel;
import com.zenroro.b2b.model.review.ReviewImageVotTransform;
import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.pdp.recentlyviewed.ProductAbstractVO;
import com.zenroro.b2b.pdp.styleshippingdetails.ProductVariantSelection;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.pdp.loookcare.OverViewVOTransform;

public class ProductVOTransform extends ProductAbstractVO {
    private String primaryImage;
    private String secondaryImage;
    private String productURL;
    private String sizeChartId;
    private boolean inStock;
    private List<Image> images;
    private boolean hasFlat;
    private ProductVariantSelection styleInfo;
    private OverViewVOTransform overViewVOTransform;
    private int viewType;
    private String moreColorsText;
    /**
     * Defaults to 1 when nothing sets it.
     */
    private int layoutWeight = 1;
    private List<List<Cm>> measurementList;
    /**
     * Starts as an empty string rather than null, and the parcel round trip keeps whatever value
     * was set.
     */
    private String offerText = "";
    private List<OfferVOTransform> offers;
    /**
     * Visibility fields hold View constants. The secondary image starts visible and the other
     * three start gone. ProductLoaderView reads secondaryImageVisibility and overwrites
     * moreColorsVisibility directly.
     */
    public int secondaryImageVisibility = View.VISIBLE;
    public int moreColorsVisibility = View.GONE;
    public int offerVisibility = View.GONE;
    public int progressVivibility = View.GONE;
    private String sellOn;
    private String sectionIndex;
    private String storyIndex;
    /**
     * Price and discount are stored as min/max pairs, so a product whose variants differ in price
     * can carry a range.
     */
    private double discountInPercentageMin, discountInPercentageMax, mrpMin, mrpMax, sellingPriceMin, sellingPriceMax;
    private List<String> secondaryStyleIds;
    private String sizeRecommendation;
    private boolean isSizeMappingEnabled;
    private String tenantSizeLabel;
    /**
     * An unset value is 0, which equals View.VISIBLE.
     */
    private int sizeMappingVisiblity;

    private ReviewConfigData reviewConfig;
    private List<ReviewModel> reviews;
    private List<ReviewImageModel> reviewImages;
    private long totalReviews;
    private long ratingsCount;
    private long reviewImageCount;
    private float averageRating;

    private PDPBrandDetails PDPBrandDetails;


    /**
     * Only offers gets an empty list here; every other list stays null until it is set. The Parcel
     * constructor does not run this, so its offers comes from the parcel instead.
     */
    public ProductVOTransform() {
        offers = new ArrayList<OfferVOTransform>();
    }

    /**
     * Android's unparceling looks up this static field. Each instance is rebuilt by the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ProductVOTransform> CREATOR = new Parcelable.Creator<ProductVOTransform>() {
        @Override
        public ProductVOTransform createFromParcel(Parcel in) {
            return new ProductVOTransform(in);
        }

        @Override
        public ProductVOTransform[] newArray(int size) {
            return new ProductVOTransform[size];
        }
    };

    public List<ReviewImageModel> getReviewImages() {
        return reviewImages;
    }

    public void setReviewImages(List<ReviewImageModel> reviewImages) {
        this.reviewImages = reviewImages;
    }

    public List<ReviewModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<ReviewModel> reviews) {
        this.reviews = reviews;
    }

    @Override
    public String getPrimaryImage() {
        return primaryImage;
    }

    @Override
    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public String getSecondaryImage() {
        return secondaryImage;
    }

    public void setSecondaryImage(String secondaryImage) {
        this.secondaryImage = secondaryImage;
    }

    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    public String getSizeChartId() {
        return sizeChartId;
    }

    public void setSizeChartId(String sizeChartId) {
        this.sizeChartId = sizeChartId;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public boolean hasImages() {
        // False for both a null list and an empty one, so callers can skip their own null check.
        return images != null && !images.isEmpty();
    }

    public boolean hasSecondaryImage() {
        // A null or empty URL both count as having no secondary image.
        return secondaryImage != null && !secondaryImage.isEmpty();
    }

    public boolean isHasFlat() {
        return hasFlat;
    }

    public void setHasFlat(boolean hasFlat) {
        this.hasFlat = hasFlat;
    }

    public boolean hasStyleInfo() {
        return styleInfo != null;
    }

    public ProductVariantSelection getStyleInfo() {
        return styleInfo;
    }

    public void setStyleInfo(ProductVariantSelection styleInfo) {
        this.styleInfo = styleInfo;
    }

    public OverViewVOTransform getOverViewVOTransform() {
        return overViewVOTransform;
    }

    public void setOverViewVOTransform(OverViewVOTransform overViewVOTransform) {
        this.overViewVOTransform = overViewVOTransform;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getMoreColorsText() {
        return moreColorsText;
    }

    public void setMoreColorsText(String moreColorsText) {
        this.moreColorsText = moreColorsText;
    }

    public int getLayoutWeight() {
        return layoutWeight;
    }

    public void setLayoutWeight(int layoutWeight) {
        this.layoutWeight = layoutWeight;
    }

    public List<List<Cm>> getMeasurementList() {
        return measurementList;
    }

    public void setMeasurementList(List<List<Cm>> measurementList) {
        this.measurementList = measurementList;
    }

    public String getOfferText() {
        return offerText;
    }

    public List<OfferVOTransform> getOffers() {
        return offers;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public void setOffers(List<OfferVOTransform> offers) {
        this.offers = offers;
    }


    public boolean isSOM() {
        // True only for the exact, case-sensitive value SOM_ONLY. A null sellOn gives false.
        // ProductLoaderView uses this to show the store-only label.
        return sellOn != null && sellOn.equals("SOM_ONLY");
    }

    public void setSellOn(String sellOn) {
        this.sellOn = sellOn;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getSectionIndex() {
        return sectionIndex;
    }

    public String getStoryIndex() {
        return storyIndex;
    }

    public void setStoryIndex(String storyIndex) {
        this.storyIndex = storyIndex;
    }

    public double getDiscountInPercentageMin() {
        return discountInPercentageMin;
    }

    public void setDiscountInPercentageMin(double discountInPercentageMin) {
        this.discountInPercentageMin = discountInPercentageMin;
    }

    public double getDiscountInPercentageMax() {
        return discountInPercentageMax;
    }

    public void setDiscountInPercentageMax(double discountInPercentageMax) {
        this.discountInPercentageMax = discountInPercentageMax;
    }

    public double getMrpMin() {
        return mrpMin;
    }

    public void setMrpMin(double mrpMin) {
        this.mrpMin = mrpMin;
    }

    public double getMrpMax() {
        return mrpMax;
    }

    public void setMrpMax(double mrpMax) {
        this.mrpMax = mrpMax;
    }

    public double getSellingPriceMin() {
        return sellingPriceMin;
    }

    public void setSellingPriceMin(double sellingPriceMin) {
        this.sellingPriceMin = sellingPriceMin;
    }

    public double getSellingPriceMax() {
        return sellingPriceMax;
    }

    public void setSellingPriceMax(double sellingPriceMax) {
        this.sellingPriceMax = sellingPriceMax;
    }

    public List<String> getSecondaryStyleIds() {
        return secondaryStyleIds;
    }

    public void setSecondaryStyleIds(List<String> secondaryStyleIds) {
        this.secondaryStyleIds = secondaryStyleIds;
    }

    public boolean hasSecondaryStyleIds() {
        // True only when the list exists and holds at least one id.
        return (secondaryStyleIds == null || secondaryStyleIds.isEmpty()) ? false : true;
    }

    public String getSizeRecommendation() {
        return sizeRecommendation;
    }

    public void setSizeRecommendation(String sizeRecommendation) {
        this.sizeRecommendation = sizeRecommendation;
    }

    public boolean isSizeMappingEnabled() {
        return isSizeMappingEnabled;
    }

    public void setSizeMappingEnabled(boolean sizeMappingEnabled) {
        // The setter name drops the "is" prefix that the field and getter use.
        isSizeMappingEnabled = sizeMappingEnabled;
    }

    public String getTenantSizeLabel() {
        return tenantSizeLabel;
    }

    public void setTenantSizeLabel(String tenantSizeLabel) {
        this.tenantSizeLabel = tenantSizeLabel;
    }

    public void setSizeMappingVisiblity(int sizeMappingVisiblity) {
        this.sizeMappingVisiblity = sizeMappingVisiblity;
    }

    public int getSizeMappingVisiblity() {
        return sizeMappingVisiblity;
    }

    public ReviewConfigData getReviewConfig() {
        return reviewConfig;
    }

    public void setReviewConfig(ReviewConfigData reviewConfig) {
        this.reviewConfig = reviewConfig;
    }

    public long getTotalReviews() {
        return totalReviews;
    }

    public void setTotalReviews(long totalReviews) {
        this.totalReviews = totalReviews;
    }

    public long getRatingsCount() {
        return ratingsCount;
    }

    public void setRatingsCount(long ratingsCount) {
        this.ratingsCount = ratingsCount;
    }

    public long getReviewImageCount() {
        return reviewImageCount;
    }

    public void setReviewImageCount(long reviewImageCount) {
        this.reviewImageCount = reviewImageCount;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public boolean isRatingsToBeShown() {
        // Each check guards the next, so a null config never reaches the threshold call. With a
        // threshold of 5, a ratingsCount of 5 shows ratings and 4 does not.
        return getReviewConfig() != null && getReviewConfig().isEnabled() &&
                getRatingsCount() >= getReviewConfig().getPublishedReviewsDisplayThreshold();
    }

    public List<ReviewImageVotTransform> getReviewImagesTransform() {
        // A new list is built on each call, with one entry per image of each review, and every
        // entry keeps its review model. Reviews with 2 and 3 images give 5 entries. Reviews whose
        // image list is null are skipped, and a null reviewImages gives an empty list, never null.
        List<ReviewImageVotTransform> reviewImageModels = new ArrayList<>();
        if (getReviewImages() != null) {
            for (ReviewImageModel model : getReviewImages()) {
                if (model.getImages() != null) {
                    for (com.zenroro.b2b.model.style.Image image : model.getImages()) {
                        reviewImageModels.add(new ReviewImageVotTransform(model, image));
                    }
                }
            }
        }
        return reviewImageModels;
    }

    public PDPBrandDetails getPDPBrandDetails() {
        return PDPBrandDetails;
    }

    public void setPDPBrandDetails(PDPBrandDetails PDPBrandDetails) {
        this.PDPBrandDetails = PDPBrandDetails;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the correct flag value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor reads it back field for field.
        // Adding, removing or reordering a write without the matching read shifts every later
        // field. styleInfo, overViewVOTransform and measurementList are not written, so a copy
        // rebuilt from a parcel has them null.
        dest.writeInt(this.viewType);
        dest.writeInt(this.layoutWeight);
        dest.writeString(this.primaryImage);
        dest.writeString(this.secondaryImage);
        dest.writeString(this.moreColorsText);
        // Booleans go out as a single byte, 1 or 0.
        dest.writeByte(this.hasFlat ? (byte) 1 : (byte) 0);
        // writeTypedList also records a null list, and createTypedArrayList reads that back as
        // null.
        dest.writeTypedList(this.images);
        dest.writeString(this.productURL);
        dest.writeByte(this.inStock ? (byte) 1 : (byte) 0);
        dest.writeString(this.sizeChartId);
        dest.writeString(this.offerText);
        dest.writeTypedList(this.offers);
        dest.writeInt(this.secondaryImageVisibility);
        dest.writeInt(this.moreColorsVisibility);
        dest.writeInt(this.offerVisibility);
        dest.writeInt(this.progressVivibility);
        dest.writeString(this.sellOn);
        dest.writeString(this.sectionIndex);
        dest.writeString(this.storyIndex);
        dest.writeDouble(this.discountInPercentageMin);
        dest.writeDouble(this.discountInPercentageMax);
        dest.writeDouble(this.mrpMin);
        dest.writeDouble(this.mrpMax);
        dest.writeDouble(this.sellingPriceMin);
        dest.writeDouble(this.sellingPriceMax);
        dest.writeStringList(this.secondaryStyleIds);
        dest.writeString(this.sizeRecommendation);
        dest.writeByte(this.isSizeMappingEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.tenantSizeLabel);
        dest.writeInt(this.sizeMappingVisiblity);
        // writeParcelable records the concrete class name, so a null or subclass config survives
        // the round trip.
        dest.writeParcelable(this.reviewConfig, flags);
        dest.writeTypedList(this.reviews);
        dest.writeTypedList(this.reviewImages);
        dest.writeLong(this.totalReviews);
        dest.writeLong(this.ratingsCount);
        dest.writeLong(this.reviewImageCount);
        dest.writeFloat(this.averageRating);
        dest.writeParcelable(this.PDPBrandDetails, flags);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, with the same type for each slot.
     */
    protected ProductVOTransform(Parcel in) {
        this.viewType = in.readInt();
        this.layoutWeight = in.readInt();
        this.primaryImage = in.readString();
        this.secondaryImage = in.readString();
        this.moreColorsText = in.readString();
        // Any nonzero byte reads back as true.
        this.hasFlat = in.readByte() != 0;
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.productURL = in.readString();
        this.inStock = in.readByte() != 0;
        this.sizeChartId = in.readString();
        this.offerText = in.readString();
        this.offers = in.createTypedArrayList(OfferVOTransform.CREATOR);
        this.secondaryImageVisibility = in.readInt();
        this.moreColorsVisibility = in.readInt();
        this.offerVisibility = in.readInt();
        this.progressVivibility = in.readInt();
        this.sellOn = in.readString();
        this.sectionIndex = in.readString();
        this.storyIndex = in.readString();
        this.discountInPercentageMin = in.readDouble();
        this.discountInPercentageMax = in.readDouble();
        this.mrpMin = in.readDouble();
        this.mrpMax = in.readDouble();
        this.sellingPriceMin = in.readDouble();
        this.sellingPriceMax = in.readDouble();
        this.secondaryStyleIds = in.createStringArrayList();
        this.sizeRecommendation = in.readString();
        this.isSizeMappingEnabled = in.readByte() != 0;
        this.tenantSizeLabel = in.readString();
        this.sizeMappingVisiblity = in.readInt();
        // The given class loader is used to load the class named in the parcel.
        this.reviewConfig = in.readParcelable(ReviewConfigData.class.getClassLoader());
        this.reviews = in.createTypedArrayList(ReviewModel.CREATOR);
        this.reviewImages = in.createTypedArrayList(ReviewImageModel.CREATOR);
        this.totalReviews = in.readLong();
        this.ratingsCount = in.readLong();
        this.reviewImageCount = in.readLong();
        this.averageRating = in.readFloat();
        // The fully qualified type name appears in the class literal because the field has the
        // same name as its type.
        this.PDPBrandDetails = in.readParcelable(com.zenroro.b2b.model.pdp.PDPBrandDetails.class.getClassLoader());
    }
}
