/*
 * A row holding the customer review photo models and their total count, view type 2 by default.
 * The mapper builds it from either the paging state or a product result, and it can travel in a
 * Parcel together with its list.
 */
package com.zenroro.b2b.review_ratings.all_review.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.review.ReviewImageModel;

import java.util.List;

public class ReviewCustomerPhotosTransform implements IViewType,Parcelable {

    int type=2;
    private List<ReviewImageModel> reviewImageList;
    private long reviewImageCount;

    public ReviewCustomerPhotosTransform(int type) {
        this.type = type;
    }

    public ReviewCustomerPhotosTransform() {
    }

    protected ReviewCustomerPhotosTransform(Parcel in) {
        type = in.readInt();
        // Reads the list with ReviewImageModel.CREATOR; a null list written by writeTypedList
        // comes back as null, and a non-null one comes back as a new ArrayList.
        reviewImageList = in.createTypedArrayList(ReviewImageModel.CREATOR);
        reviewImageCount = in.readLong();
    }

    public static final Creator<ReviewCustomerPhotosTransform> CREATOR = new Creator<ReviewCustomerPhotosTransform>() {
        @Override
        public ReviewCustomerPhotosTransform createFromParcel(Parcel in) {
            return new ReviewCustomerPhotosTransform(in);
        }

        @Override
        public ReviewCustomerPhotosTransform[] newArray(int size) {
            return new ReviewCustomerPhotosTransform[size];
        }
    };

    public long getReviewImageCount() {
        return reviewImageCount;
    }

    public List<ReviewImageModel> getReviewImageList() {
        return reviewImageList;
    }

    public int getType() {
        return type;
    }

    public void setReviewImageCount(long reviewImageCount) {
        this.reviewImageCount = reviewImageCount;
    }

    public void setReviewImageList(List<ReviewImageModel> reviewImageList) {
        this.reviewImageList = reviewImageList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show in this row.
     */
    public ReviewCustomerPhotosTransform(List<ReviewImageModel> reviewImageList, long reviewImageCount) {
        this.reviewImageList = reviewImageList;
        this.reviewImageCount = reviewImageCount;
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
        // The list sits between the type and the count, both here and in the Parcel constructor,
        // so both must keep this order.
        dest.writeTypedList(reviewImageList);
        dest.writeLong(reviewImageCount);
    }
}
