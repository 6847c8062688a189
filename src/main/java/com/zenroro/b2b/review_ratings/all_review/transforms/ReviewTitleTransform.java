/*
 * A row carrying the total review count shown above the review rows, with view type 3 by default,
 * that can be stored in a Parcel. The mapper uses the two-argument constructor and passes 3, which
 * matches the default.
 */
package com.zenroro.b2b.review_ratings.all_review.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class ReviewTitleTransform implements IViewType,Parcelable {
    int type=3;
    private long totalReviews;

    public ReviewTitleTransform(int type) {
        this.type = type;
    }

    /**
     * The type argument replaces the default, so any value other than 3 changes what getViewType
     * reports for this row.
     */
    public ReviewTitleTransform(int type,long totalReviews) {
        this.type = type;
        this.totalReviews=totalReviews;
    }

    public ReviewTitleTransform() {
    }

    public long getTotalReviews() {
        return totalReviews;
    }

    public int getType() {
        return type;
    }

    public void setTotalReviews(long totalReviews) {
        this.totalReviews = totalReviews;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the type and then the count, the order writeToParcel uses.
     */
    protected ReviewTitleTransform(Parcel in) {
        type = in.readInt();
        totalReviews = in.readLong();
    }

    public static final Creator<ReviewTitleTransform> CREATOR = new Creator<ReviewTitleTransform>() {
        @Override
        public ReviewTitleTransform createFromParcel(Parcel in) {
            return new ReviewTitleTransform(in);
        }

        @Override
        public ReviewTitleTransform[] newArray(int size) {
            return new ReviewTitleTransform[size];
        }
    };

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
        dest.writeLong(totalReviews);
    }
}
