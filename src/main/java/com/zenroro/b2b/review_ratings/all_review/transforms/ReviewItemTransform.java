/*
 * Wraps one ReviewModel as a list row, view type 4 by default, used by both the paging list and
 * the summary preview, and can be written to and rebuilt from a Parcel.
 */
package com.zenroro.b2b.review_ratings.all_review.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.review.ReviewModel;

public class ReviewItemTransform implements IViewType, Parcelable {
    int type = 4;
    ReviewModel reviewModel;

    /**
     * Leaves reviewModel null until setReviewModel is called.
     */
    public ReviewItemTransform(int type) {
        this.type = type;
    }

    public ReviewItemTransform() {
    }

    public ReviewItemTransform(ReviewModel reviewModel) {
        this.reviewModel = reviewModel;
    }

    protected ReviewItemTransform(Parcel in) {
        type = in.readInt();
        // Uses ReviewModel's class loader to resolve the class named in the parcel; a null model
        // written by writeParcelable reads back as null.
        reviewModel = in.readParcelable(ReviewModel.class.getClassLoader());
    }

    public static final Creator<ReviewItemTransform> CREATOR = new Creator<ReviewItemTransform>() {
        @Override
        public ReviewItemTransform createFromParcel(Parcel in) {
            return new ReviewItemTransform(in);
        }

        @Override
        public ReviewItemTransform[] newArray(int size) {
            return new ReviewItemTransform[size];
        }
    };

    public ReviewModel getReviewModel() {
        return reviewModel;
    }

    public int getType() {
        return type;
    }

    public void setReviewModel(ReviewModel reviewModel) {
        this.reviewModel = reviewModel;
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
        dest.writeParcelable(reviewModel, flags);
    }
}
