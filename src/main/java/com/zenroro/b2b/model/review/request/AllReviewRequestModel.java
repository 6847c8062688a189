/*
 * Carries paging parameters for a review-list request for one style and can travel through a
 * Parcel. Constructors that omit a value keep the field default: page size 50, page number 1,
 * empty style id.
 */
package com.zenroro.b2b.model.review.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AllReviewRequestModel implements Parcelable {
    private int pageSize = 50;
    /**
     * Stored as long although every constructor takes an int, which is widened on assignment; the
     * parcel carries it as a long.
     */
    private long pageNumber = 1;
    private String styleId = "";

    public AllReviewRequestModel(int pageSize, int pageNumber, String styleId) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.styleId = styleId;

    }

    /**
     * Leaves pageSize at its default of 50.
     */
    public AllReviewRequestModel(int pageNumber, String styleId) {
        this.pageNumber = pageNumber;
        this.styleId = styleId;
    }

    /**
     * Requests page 1 with page size 50 for the given style.
     */
    public AllReviewRequestModel(String styleId) {
        this.styleId = styleId;
    }

    /**
     * The int, long, string read order must match writeToParcel exactly.
     */
    protected AllReviewRequestModel(Parcel in) {
        pageSize = in.readInt();
        pageNumber = in.readLong();
        styleId = in.readString();
    }

    public static final Creator<AllReviewRequestModel> CREATOR = new Creator<AllReviewRequestModel>() {
        @Override
        public AllReviewRequestModel createFromParcel(Parcel in) {
            return new AllReviewRequestModel(in);
        }

        @Override
        public AllReviewRequestModel[] newArray(int size) {
            return new AllReviewRequestModel[size];
        }
    };

    public long getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeLong(pageNumber);
        dest.writeString(styleId);
    }
}
