/*
 * A header row carrying the rating count and average rating, with view type 1 unless set
 * otherwise, which can be written to and rebuilt from an Android Parcel.
 */
package com.zenroro.b2b.review_ratings.all_review.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class RatingReviewAverageTransform implements IViewType, Parcelable {
    int type = 1;
    private long ratingsCount;
    private float averageRating;

    /**
     * Changes only the view type, leaving the count and average at zero.
     */
    public RatingReviewAverageTransform(int type) {
        this.type = type;
    }

   /**
    * Keeps the default view type 1; both mapper paths use this constructor.
    */
   public RatingReviewAverageTransform(long ratingsCount, float averageRating) {
        this.ratingsCount = ratingsCount;
        this.averageRating = averageRating;
    }

    public RatingReviewAverageTransform() {
    }

    /**
     * Must read the type, the count and the average in the same order writeToParcel writes them,
     * or each field takes another's value.
     */
    protected RatingReviewAverageTransform(Parcel in) {
        type = in.readInt();
        ratingsCount = in.readLong();
        averageRating = in.readFloat();
    }

    public static final Creator<RatingReviewAverageTransform> CREATOR = new Creator<RatingReviewAverageTransform>() {
        @Override
        public RatingReviewAverageTransform createFromParcel(Parcel in) {
            return new RatingReviewAverageTransform(in);
        }

        @Override
        public RatingReviewAverageTransform[] newArray(int size) {
            return new RatingReviewAverageTransform[size];
        }
    };

    public float getAverageRating() {
        return averageRating;
    }

    public long getRatingsCount() {
        return ratingsCount;
    }

   public int getType() {
        return type;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setRatingsCount(long ratingsCount) {
        this.ratingsCount = ratingsCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(ratingsCount);
        dest.writeFloat(averageRating);
    }
}
