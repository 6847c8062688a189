/*
 * Carries the input for the review detail screen as a Parcelable. It holds either a full review
 * model or only a review id to fetch it by, plus an optional image URL and the pager page to open
 * on. writeToParcel and the Parcel constructor handle the four fields in the same order, so a
 * field added to one must be added to the other at the same position.
 */
package com.zenroro.b2b.review_ratings.review_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.ReviewModel;

public class ReviewDetailArgument implements Parcelable {
    String reviewId;
    ReviewModel reviewModel;
    String imageUrl;
    /**
     * Defaults to the first page; the screen may replace it once imageUrl has been located among
     * the fetched review's images.
     */
    int initialImagePosition = 0;

    public ReviewDetailArgument() {

    }

    /**
     * Reads reviewId, imageUrl, reviewModel and then initialImagePosition, matching the write
     * order exactly.
     */
    protected ReviewDetailArgument(Parcel in) {
        reviewId = in.readString();
        imageUrl = in.readString();
        reviewModel = in.readParcelable(ReviewModel.class.getClassLoader());
        initialImagePosition = in.readInt();
    }

    public static final Creator<ReviewDetailArgument> CREATOR = new Creator<ReviewDetailArgument>() {
        @Override
        public ReviewDetailArgument createFromParcel(Parcel in) {
            return new ReviewDetailArgument(in);
        }

        @Override
        public ReviewDetailArgument[] newArray(int size) {
            return new ReviewDetailArgument[size];
        }
    };

    /**
     * True when a review was supplied up front, which lets the screen skip the fetch by id.
     */
    public boolean isReviewPresent() {
        return reviewModel != null;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public ReviewModel getReviewModel() {
        return reviewModel;
    }

    public void setReviewModel(ReviewModel reviewModel) {
        this.reviewModel = reviewModel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getInitialImagePosition() {
        return initialImagePosition;
    }

    public void setInitialImagePosition(int initialImagePosition) {
        this.initialImagePosition = initialImagePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reviewId);
        dest.writeString(imageUrl);
        dest.writeParcelable(reviewModel,flags);
        dest.writeInt(initialImagePosition);
    }
}
