/*
 * An integer min and max price pair that can travel in a Bundle or Intent as a Parcelable.
 * writeToParcel writes min and then max, the Parcel constructor reads them back in that order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceRange implements Parcelable {

    public static final Parcelable.Creator<PriceRange> CREATOR = new Parcelable.Creator<PriceRange>() {

        public PriceRange createFromParcel(Parcel parcel) {
            return new PriceRange(parcel);
        }

        public PriceRange[] newArray(int size) {
            return new PriceRange[size];
        }
    };
    /**
     * Nothing keeps min at or below max, so a pair such as (500, 100) is stored as given.
     */
    int min;
    int max;

    /**
     * Reads in the order that writeToParcel writes; swapping the two reads would exchange min and
     * max.
     */
    protected PriceRange(Parcel parcel) {
        min = parcel.readInt();
        max = parcel.readInt();
    }

    public PriceRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(min);
        parcel.writeInt(max);
    }
}
