/*
 * Carries the inputs of the all-reviews screen (a style id, a title and the request model used for
 * paged fetching) between Android components as a Parcelable. The presenter later changes the
 * request's page number in place, so one instance serves every page load.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.request.AllReviewRequestModel;

public class AllReviewArgument implements Parcelable {

    /**
     * CREATOR rebuilds instances through the Parcel constructor. Android needs this static field
     * to unparcel the type.
     */
    public static final Creator<AllReviewArgument> CREATOR = new Creator<AllReviewArgument>() {
        @Override
        public AllReviewArgument createFromParcel(Parcel in) {
            return new AllReviewArgument(in);
        }

        @Override
        public AllReviewArgument[] newArray(int size) {
            return new AllReviewArgument[size];
        }
    };
    String styleId;
    String title;
    AllReviewRequestModel request;

    public AllReviewArgument() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them (styleId, title, request).
     * Changing the order in one place but not the other corrupts the unparcelled values.
     */
    protected AllReviewArgument(Parcel in) {
        styleId = in.readString();
        title = in.readString();
        request = in.readParcelable(AllReviewRequestModel.class.getClassLoader());
    }

    public AllReviewArgument(AllReviewRequestModel request) {
        this.request = request;
    }

    /**
     * Builds a fresh request from the style id, so this is the constructor to use when no request
     * exists yet.
     */
    public AllReviewArgument(String styleId) {
        this.styleId = styleId;
        this.request = new AllReviewRequestModel(styleId);
    }

    public AllReviewArgument(String styleId, String title, AllReviewRequestModel request) {
        this.styleId = styleId;
        this.title = title;
        this.request = request;
    }

    public AllReviewArgument(String styleId, AllReviewRequestModel request) {
        this.styleId = styleId;
        this.request = request;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(styleId);
        dest.writeString(title);
        dest.writeParcelable(request, flags);
    }

    public AllReviewRequestModel getRequest() {
        return request;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public void setRequest(AllReviewRequestModel request) {
        this.request = request;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
