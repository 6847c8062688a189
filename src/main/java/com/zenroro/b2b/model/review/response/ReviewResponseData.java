/*
 * Holds one page of reviews together with summary figures: total reviews, ratings count, review
 * image count and average rating. These figures are plain values set by setters or read from a
 * Parcel; nothing here derives them from the review list. The Parcel constructor and writeToParcel
 * must keep the same order: list, three longs, then the float.
 */
package com.zenroro.b2b.model.review.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.ReviewModel;

import java.util.List;

public class ReviewResponseData implements Parcelable {
    /**
     * Left null by the no-argument constructor until setReviews is called.
     */
    private List<ReviewModel> reviews;
    private long totalReviews;
    private long ratingsCount;
    private long reviewImageCount;
    private float averageRating;

    /**
     * Each read must line up with the matching write in writeToParcel; swapping two of the longs
     * would silently exchange their values.
     */
    protected ReviewResponseData(Parcel in) {
        reviews = in.createTypedArrayList(ReviewModel.CREATOR);
        totalReviews = in.readLong();
        ratingsCount = in.readLong();
        reviewImageCount = in.readLong();
        averageRating = in.readFloat();
    }

    public static final Creator<ReviewResponseData> CREATOR = new Creator<ReviewResponseData>() {
        @Override
        public ReviewResponseData createFromParcel(Parcel in) {
            return new ReviewResponseData(in);
        }

        @Override
        public ReviewResponseData[] newArray(int size) {
            return new ReviewResponseData[size];
        }
    };

    public ReviewResponseData() {
    }

    public float getAverageRating() {
        return averageRating;
    }

    public long getRatingsCount() {
        return ratingsCount;
    }

    public long getReviewImageCount() {
        return reviewImageCount;
    }

    /**
     * Returns the stored list itself, which may be null, so callers must check before iterating.
     */
    public List<ReviewModel> getReviews() {
        return reviews;
    }

    public long getTotalReviews() {
        return totalReviews;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setRatingsCount(long ratingsCount) {
        this.ratingsCount = ratingsCount;
    }

    public void setReviewImageCount(long reviewImageCount) {
        this.reviewImageCount = reviewImageCount;
    }

    public void setReviews(List<ReviewModel> reviews) {
        this.reviews = reviews;
    }

    public void setTotalReviews(long totalReviews) {
        this.totalReviews = totalReviews;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(reviews);
        dest.writeLong(totalReviews);
        dest.writeLong(ratingsCount);
        dest.writeLong(reviewImageCount);
        dest.writeFloat(averageRating);
    }
}
