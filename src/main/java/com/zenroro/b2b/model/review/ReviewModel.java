/*
 * Holds one product review as a Parcelable record: identifiers, text, rating, images, moderation
 * details and reviewer info, plus two public UI-state fields. The Parcel constructor and
 * writeToParcel read and write the same fields in the same order, so CREATOR can rebuild an
 * instance from what writeToParcel produced. Some accessors soften missing data: getImageList and
 * getReviewerName never return null. isReviewPresent counts a review as present when it has at
 * least one image or non-empty text. progressVisibility and isExpanded are never written to the
 * parcel, so a rebuilt instance starts with GONE and false.
 */
package com.zenroro.b2b.model.review;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.style.Image;

import java.util.ArrayList;
import java.util.List;


public class ReviewModel implements Parcelable {

    /**
     * UI state holding an android.view.View visibility constant; it defaults to GONE and is not
     * parcelled.
     */
    public int progressVisibility = View.GONE;
    /**
     * Not parcelled, so any copy created through CREATOR reads false here.
     */
    public boolean isExpanded = false;
    private String styleId;

    private String itemId;

    private ArrayList<Image> images;

    private String text;

    private float rating;

    private String status;

    private String productName;

    private String userSubmissionDate;

    private String moderatedDate;

    private String moderatedBy;

    private String reviewId;

    private ReviewUserInfo userInfo;

    public ReviewModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method without the other shifts every later read, including the float rating that sits
     * between strings.
     */
    protected ReviewModel(Parcel in) {
        styleId = in.readString();
        itemId = in.readString();
        images = in.createTypedArrayList(Image.CREATOR);
        text = in.readString();
        rating = in.readFloat();
        status = in.readString();
        productName = in.readString();
        userSubmissionDate = in.readString();
        moderatedDate = in.readString();
        moderatedBy = in.readString();
        reviewId = in.readString();
        // Uses ReviewUserInfo's class loader to match the writeParcelable call in writeToParcel.
        userInfo = in.readParcelable(ReviewUserInfo.class.getClassLoader());
    }

    public static final Creator<ReviewModel> CREATOR = new Creator<ReviewModel>() {
        @Override
        public ReviewModel createFromParcel(Parcel in) {
            return new ReviewModel(in);
        }

        @Override
        public ReviewModel[] newArray(int size) {
            return new ReviewModel[size];
        }
    };

    /**
     * When images is set this returns the stored list itself, so edits to the result change this
     * review. When images is null it returns a fresh empty list that callers can iterate without a
     * null check, but additions to that list are not kept.
     */
    public List<Image> getImageList() {
        List<Image> images = new ArrayList<>();
        if (this.images != null) {
            images = this.images;
        }
        return images;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public String getItemId() {
        return itemId;
    }

    public String getModeratedBy() {
        return moderatedBy;
    }

    public String getModeratedDate() {
        return moderatedDate;
    }

    public String getProductName() {
        return productName;
    }

    public int getProgressVisibility() {
        return progressVisibility;
    }

    public float getRating() {
        return rating;
    }

    public String getReviewId() {
        return reviewId;
    }

    /**
     * Returns an empty string rather than null when no userInfo has been set or parcelled.
     */
    public String getReviewerName() {
        if (userInfo != null) {
            return userInfo.getName();
        }
        return "";
    }

    public String getStatus() {
        return status;
    }

    /**
     * Converts the raw status string through ReviewStatus.fromString; the result for a null or
     * unrecognised status depends on that method.
     */
    public ReviewStatus getStatusEnum() {
        return ReviewStatus.fromString(getStatus());
    }

    public String getStyleId() {
        return styleId;
    }

    public String getText() {
        return text;
    }

    public ReviewUserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserSubmissionDate() {
        return userSubmissionDate;
    }

    /**
     * True when the image list has at least one entry or the text is non-null and non-empty. For
     * example, null images with text "" gives false, while text " " gives true because isEmpty
     * does not trim.
     */
    public boolean isReviewPresent() {
        return (this.getImages() != null && this.getImages().size() > 0) || (this.getText() != null && !this.getText().isEmpty());
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setModeratedBy(String moderatedBy) {
        this.moderatedBy = moderatedBy;
    }

    public void setModeratedDate(String moderatedDate) {
        this.moderatedDate = moderatedDate;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility = progressVisibility;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserInfo(ReviewUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserSubmissionDate(String userSubmissionDate) {
        this.userSubmissionDate = userSubmissionDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field; the typed list and the nested parcelable
     * are written in the same positions the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(styleId);
        dest.writeString(itemId);
        dest.writeTypedList(images);
        dest.writeString(text);
        dest.writeFloat(rating);
        dest.writeString(status);
        dest.writeString(productName);
        dest.writeString(userSubmissionDate);
        dest.writeString(moderatedDate);
        dest.writeString(moderatedBy);
        dest.writeString(reviewId);
        dest.writeParcelable(userInfo, flags);
    }
}
