/*
 * Wraps a single data string as a Parcelable, with an empty string as its field default. The only
 * declared constructor is the protected Parcel one, so code outside the package and its subclasses
 * gets instances through CREATOR.
 */
package com.zenroro.b2b.model.review.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonReviewResponse implements Parcelable {
    public String data = "";

    protected CommonReviewResponse(Parcel in) {
        // Replaces the empty default with the parcelled value, which is null if null was written.
        data = in.readString();
    }

    public static final Creator<CommonReviewResponse> CREATOR = new Creator<CommonReviewResponse>() {
        @Override
        public CommonReviewResponse createFromParcel(Parcel in) {
            return new CommonReviewResponse(in);
        }

        @Override
        public CommonReviewResponse[] newArray(int size) {
            return new CommonReviewResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }
}
