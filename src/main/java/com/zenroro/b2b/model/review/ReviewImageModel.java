/*
 * A Parcelable model of one review's images together with its status, product name, submission
 * date and review id. getImageList gives a non-null view of the images, while getImages returns
 * the raw field. getStatusEnum turns the status string into a ReviewStatus by calling
 * ReviewStatus.fromStatus. The Parcel constructor and writeToParcel share one field order: the
 * typed image list first, then the four strings.
 */
package com.zenroro.b2b.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.style.Image;

import java.util.ArrayList;
import java.util.List;


public class ReviewImageModel implements Parcelable {

    public static final Creator<ReviewImageModel> CREATOR = new Creator<ReviewImageModel>() {
        @Override
        public ReviewImageModel createFromParcel(Parcel in) {
            return new ReviewImageModel(in);
        }

        @Override
        public ReviewImageModel[] newArray(int size) {
            return new ReviewImageModel[size];
        }
    };
    private ArrayList<Image> images;
    private String status;
    private String productName;
    private String userSubmissionDate;
    private String reviewId;

    public ReviewImageModel() {
    }

    /**
     * Images are read with Image.CREATOR to match the writeTypedList call in writeToParcel. The
     * strings follow in status, product name, date, id order.
     */
    protected ReviewImageModel(Parcel in) {
        images = in.createTypedArrayList(Image.CREATOR);
        status = in.readString();
        productName = in.readString();
        userSubmissionDate = in.readString();
        reviewId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list when it is set, or else a new empty list on each call. Callers can
     * iterate without a null check, but anything added to that empty list is not kept.
     */
    public List<Image> getImageList() {
        ArrayList<Image> emptyImageList = new ArrayList<>();
        if (images != null) {
            return images;
        }
        return emptyImageList;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public String getProductName() {
        return productName;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Recomputed from the status string on each call, so it follows any later setStatus.
     */
    public ReviewStatus getStatusEnum() {
        return ReviewStatus.fromStatus(getStatus());
    }

    public String getUserSubmissionDate() {
        return userSubmissionDate;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserSubmissionDate(String userSubmissionDate) {
        this.userSubmissionDate = userSubmissionDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(images);
        dest.writeString(status);
        dest.writeString(productName);
        dest.writeString(userSubmissionDate);
        dest.writeString(reviewId);
    }
}
