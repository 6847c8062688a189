/*
 * Product detail model that adds variants, quantity limits, specs, care notes, colour lists keyed
 * by string, product info sections and review data to ProductBase, with images typed as a list of
 * Image. Most fields are public and written directly, while rating counts, review lists, brand
 * details and size fields are private and reached through accessors. Only the review-related
 * values, the average rating and the brand details have setters; tenantSizeLabel,
 * sizeRecommendation and sizeMappingEnabled are read-only here.
 */
package com.zenroro.b2b.model.style;

import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.pdp.PDPBrandDetails;
import com.zenroro.b2b.model.review.ReviewConfigData;
import com.zenroro.b2b.model.review.ReviewImageModel;
import com.zenroro.b2b.model.review.ReviewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type argument makes images a List<Image>, and getImages below returns the inherited images
 * field as that type.
 */
public class StyleDetails extends ProductBase<List<Image>> {

    /**
     * Starts as an empty list, so getSkus is non-null unless the field is reassigned.
     */
    public List<Sku> skus = new ArrayList<>();

    public List<Sku> getSkus() {
        return skus;
    }

    public String getBackgroundStoryImage() {
        return backgroundStoryImage;
    }

    public String backgroundStoryImage;

    public Quantity quantity;

    public Specs specs;

    public CompositionAndCare compositionAndCare;

    /**
     * Null until assigned; each string key maps to a list of Color.
     */
    public HashMap<String, List<com.zenroro.b2b.sacnandshop.productloader.Color>> colors;

    public String gender;
    public String pcmArticleType;
    public String sizeChartId;

    public boolean inStock;


    public Quantity getQuantity() {
        return quantity;
    }

    public String getGender() {
        return gender;
    }

    public String getPcmArticleType() {
        return pcmArticleType;
    }

    @Override
    public List<Image> getImages() {
        return this.images;
    }

    public String status;

    public List<ProductInfoAbstract> productInfo;

    public boolean returnable;
    public String returnText;

    public String story;

    @Override
    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public static final class ProductInfoAbstract {
        public String title;
        public List<ProductSubInfoAbstract> details;
        public String color;
    }

    public static final class ProductSubInfoAbstract {
        public String subTitle;
        /**
         * Declared as Object, so it can hold any shape, and callers must check its runtime type
         * before casting.
         */
        public Object list;
        /**
         * True only for a non-null, non-empty subTitle; an empty string gives false.
         */
        public boolean hasTitle() {
            return subTitle != null && !subTitle.isEmpty();
        }
    }

    private PDPBrandDetails brandDetails;
    public PDPBrandDetails getPdpBrandDetails() {
        return brandDetails;
    }

    /**
     * The counts are long and the rating is a float; all stay zero until their setters run.
     */
    private long ratingsCount;
    private long reviewImageCount;
    private long totalReviews;
    private float averageRating;

    private String sizeRecommendation;

    public float getAverageRating() {
         return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setPdpBrandDetails(PDPBrandDetails brandDetails) {
        this.brandDetails = brandDetails;
    }

    public long getRatingsCount() {
        return ratingsCount;
    }

    public long getTotalReviews() {
        return totalReviews;
    }

    public void setTotalReviews(long totalReviews) {
        this.totalReviews = totalReviews;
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

    private String tenantSizeLabel;
    public String getTenantSizeLabel() {
        return tenantSizeLabel;
    }
    public String getSizeRecommendation() {
        return sizeRecommendation;
    }

    private List<ReviewModel> reviews;

    public List<ReviewModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<ReviewModel> reviews) {
        this.reviews = reviews;
    }

    private ReviewConfigData reviewConfig;

    public ReviewConfigData getReviewConfig() {
        return reviewConfig;
    }

    public void setReviewConfig(ReviewConfigData reviewConfig) {
        this.reviewConfig = reviewConfig;
    }

    private List<ReviewImageModel> reviewImages;

    public List<ReviewImageModel> getReviewImages() {
        return reviewImages;
    }

    public void setReviewImages(List<ReviewImageModel> reviewImages) {
        this.reviewImages = reviewImages;
    }


    /**
     * Private with a getter only, so within this class it keeps its false default.
     */
    private boolean sizeMappingEnabled;
    public boolean isSizeMappingEnabled() {
        return sizeMappingEnabled;
    }
}
