/*
 * Parcelable holder that carries a style id, a title and an AllReviewRequestModel through a Bundle
 * or Intent. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them, and CREATOR links the two for the framework. The constructors let callers supply any
 * subset of the fields. Any field a constructor does not set stays null, except in the
 * styleId-only constructor, which builds a fresh request from the id.
 */
package com.zenroro.b2b.review_ratings.customer_review_photos;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.review.request.AllReviewRequestModel;

public class CustomerPhotosArgument implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    String styleId;
    String title;
    AllReviewRequestModel request;

    public CustomerPhotosArgument() {
    }

    /**
     * The read order (styleId, title, request) must match writeToParcel exactly; reordering one
     * side without the other puts values in the wrong fields.
     */
    protected CustomerPhotosArgument(Parcel in) {
        styleId = in.readString();
        title = in.readString();
        request = in.readParcelable(AllReviewRequestModel.class.getClassLoader());
    }

    public static final Creator<CustomerPhotosArgument> CREATOR = new Creator<CustomerPhotosArgument>() {
        @Override
        public CustomerPhotosArgument createFromParcel(Parcel in) {
            return new CustomerPhotosArgument(in);
        }

        @Override
        public CustomerPhotosArgument[] newArray(int size) {
            return new CustomerPhotosArgument[size];
        }
    };

    /**
     * Only this constructor derives the request from the id, so getRequest is non-null here even
     * though the caller passed only a string.
     */
    public CustomerPhotosArgument(String styleId) {
        this.styleId = styleId;
        request = new AllReviewRequestModel(styleId);
    }

    public CustomerPhotosArgument(AllReviewRequestModel request) {
        this.request = request;
    }

    public CustomerPhotosArgument(String styleId, AllReviewRequestModel request) {
        this.styleId = styleId;
        this.request = request;
    }

    public CustomerPhotosArgument(String styleId, String title, AllReviewRequestModel request) {
        this.styleId = styleId;
        this.title = title;
        this.request = request;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(styleId);
        dest.writeString(title);
        // The flags are passed through unchanged to the nested request's own parcel writing.
        dest.writeParcelable(request, flags);
    }
}
