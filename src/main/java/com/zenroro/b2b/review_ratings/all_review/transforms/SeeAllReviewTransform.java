/*
 * A marker row with no data beyond its view type, 6 by default, which buildSummary adds after the
 * preview when the total review count exceeds five.
 */
package com.zenroro.b2b.review_ratings.all_review.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class SeeAllReviewTransform implements IViewType, Parcelable {
    int type = 6;

    /**
     * Lets a caller give the row a view type other than 6.
     */
    public SeeAllReviewTransform(int type) {
        this.type = type;
    }

    public SeeAllReviewTransform() {
    }

    /**
     * Restores only the type, the one value this row keeps.
     */
    protected SeeAllReviewTransform(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<SeeAllReviewTransform> CREATOR = new Creator<SeeAllReviewTransform>() {
        @Override
        public SeeAllReviewTransform createFromParcel(Parcel in) {
            return new SeeAllReviewTransform(in);
        }

        @Override
        public SeeAllReviewTransform[] newArray(int size) {
            return new SeeAllReviewTransform[size];
        }
    };

    public int getType() {
        return type;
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
    }
}
