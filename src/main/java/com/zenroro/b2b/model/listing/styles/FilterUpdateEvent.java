/*
 * Carries one change to the filter state. It holds either a category with a single item or a
 * promotion request plus an on/off status, or only the new-arrival and on-sale flags. Each
 * constructor fills only its own fields and leaves the rest null or false. All six fields travel
 * through a Parcel in the same fixed order in both directions.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.request.PromotionFilter;

public class FilterUpdateEvent implements Parcelable {

    FilterCategory mainFilter;
    FilterItem subFilter;
    boolean status;
    PromotionFilter promotionFilterReqiest;

    public boolean isNewArrival() {
        return newArrival;
    }

    boolean newArrival;

    public boolean isOnSale() {
        return onSale;
    }

    boolean onSale;

    /**
     * Null objects come back as null because writeParcelable marks them as null, so events built
     * by the flag-only constructor round-trip with null filters.
     */
    protected FilterUpdateEvent(Parcel in) {
        mainFilter = in.readParcelable(FilterCategory.class.getClassLoader());
        subFilter = in.readParcelable(FilterItem.class.getClassLoader());
        promotionFilterReqiest = in.readParcelable(PromotionFilter.class.getClassLoader());
        status = in.readByte() != 0;
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
    }

    public static final Creator<FilterUpdateEvent> CREATOR = new Creator<FilterUpdateEvent>() {
        @Override
        public FilterUpdateEvent createFromParcel(Parcel in) {
            return new FilterUpdateEvent(in);
        }

        @Override
        public FilterUpdateEvent[] newArray(int size) {
            return new FilterUpdateEvent[size];
        }
    };

    public FilterCategory getMainFilter() {
        return mainFilter;
    }

    public PromotionFilter getPromotionFilterReqiest() {
        return promotionFilterReqiest;
    }

    public FilterUpdateEvent(FilterCategory mainFilter, FilterItem subFilter, boolean status) {
        this.mainFilter = mainFilter;
        this.subFilter = subFilter;
        this.status = status;
    }

    public FilterUpdateEvent(FilterCategory mainFilter, PromotionFilter promotionFilter, boolean status) {
        this.mainFilter = mainFilter;
        this.status = status;
        this.promotionFilterReqiest = promotionFilter;
    }

    /**
     * Flag-only event: mainFilter, subFilter and promotionFilterReqiest stay null, and status
     * stays false.
     */
    public FilterUpdateEvent(boolean newArrival, boolean onSale) {
        this.newArrival = newArrival;
        this.onSale = onSale;
    }

    public FilterItem getSubFilter() {
        return subFilter;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(mainFilter, i);
        parcel.writeParcelable(subFilter, i);
        parcel.writeParcelable(promotionFilterReqiest, i);
        // Each of the three booleans goes as one byte, 1 for true; on reading, any non-zero byte
        // counts as true.
        parcel.writeByte((byte) (status ? 1 : 0));
        parcel.writeByte((byte) (newArrival ? 1 : 0));
        parcel.writeByte((byte) (onSale ? 1 : 0));
    }
}
