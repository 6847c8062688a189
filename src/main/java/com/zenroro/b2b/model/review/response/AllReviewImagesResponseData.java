/*
 * Holds a page of reviews that carry images, plus a total review count, and flattens them into one
 * entry per image. getReviewImagesTransform walks each review and each of its images, pairing the
 * image with its review in a ReviewImageVotTransform. The Parcel constructor and writeToParcel
 * agree on the order: review list first, then the count.
 */
package com.zenroro.b2b.model.review.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.ReviewImageModel;
import com.zenroro.b2b.model.review.ReviewImageVotTransform;
import com.zenroro.b2b.model.style.Image;

import java.util.ArrayList;
import java.util.List;

public class AllReviewImagesResponseData implements Parcelable {
    private List<ReviewImageModel> reviews;
    /**
     * Set separately from reviews; nothing here keeps it equal to reviews.size().
     */
    private long totalReviews;

    protected AllReviewImagesResponseData(Parcel in) {
        reviews = in.createTypedArrayList(ReviewImageModel.CREATOR);
        totalReviews = in.readLong();
    }

    public static final Creator<AllReviewImagesResponseData> CREATOR = new Creator<AllReviewImagesResponseData>() {
        @Override
        public AllReviewImagesResponseData createFromParcel(Parcel in) {
            return new AllReviewImagesResponseData(in);
        }

        @Override
        public AllReviewImagesResponseData[] newArray(int size) {
            return new AllReviewImagesResponseData[size];
        }
    };

    public AllReviewImagesResponseData() {
    }

    /**
     * Builds a new list on every call, in review order, then image order. A null review list or a
     * review with null images adds nothing. For example, review A with 2 images, B with null
     * images and C with 1 image gives 3 entries: A1, A2, C1. With no reviews it returns an empty
     * list, never null.
     */
    public List<ReviewImageVotTransform> getReviewImagesTransform() {
        List<ReviewImageVotTransform> list = new ArrayList<>();

        if (this.getReviews() != null) {
            for (ReviewImageModel reviewImageModel : this.getReviews()) {
                if (reviewImageModel.getImages() != null) {
                    for (Image image : reviewImageModel.getImages()) {
                        list.add(new ReviewImageVotTransform(reviewImageModel, image));
                    }
                }
            }

        }
        return list;
    }

    public List<ReviewImageModel> getReviews() {
        return reviews;
    }

    public long getTotalReviews() {
        return totalReviews;
    }

    public void setReviews(List<ReviewImageModel> reviews) {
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
    }
}
