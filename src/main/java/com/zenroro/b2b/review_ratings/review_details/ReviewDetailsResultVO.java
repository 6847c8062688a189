/*
 * Parcelable holder for the review response data returned by the fetch; the presenter reads the
 * first review out of it. Its single field is written and read through its own Parcelable form,
 * using ReviewResponseData's class loader when reading.
 */
package com.zenroro.b2b.review_ratings.review_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.response.ReviewResponseData;

public class ReviewDetailsResultVO implements Parcelable {
    ReviewResponseData reviewResponseData;

    public ReviewDetailsResultVO() {
    }

    protected ReviewDetailsResultVO(Parcel in) {
        reviewResponseData = in.readParcelable(ReviewResponseData.class.getClassLoader());
    }

    /**
     * Convenience constructor; the interactor instead fills an empty instance through the setter.
     */
    public ReviewDetailsResultVO(ReviewResponseData reviewResponseData) {
        this.reviewResponseData = reviewResponseData;
    }

    public static final Creator<ReviewDetailsResultVO> CREATOR = new Creator<ReviewDetailsResultVO>() {
        @Override
        public ReviewDetailsResultVO createFromParcel(Parcel in) {
            return new ReviewDetailsResultVO(in);
        }

        @Override
        public ReviewDetailsResultVO[] newArray(int size) {
            return new ReviewDetailsResultVO[size];
        }
    };

    public ReviewResponseData getReviewResponseData() {
        return reviewResponseData;
    }

    public void setReviewResponseData(ReviewResponseData reviewResponseData) {
        this.reviewResponseData = reviewResponseData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(reviewResponseData, flags);
    }
}
