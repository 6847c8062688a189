/*
 * Stores a price range as min and max strings, parcels them as min then max, orders ranges
 * numerically by min, and prints them as min-max, e.g. "100-500".
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceRangeString implements Parcelable, Comparable {
    public static final Parcelable.Creator<PriceRangeString> CREATOR = new Parcelable.Creator<PriceRangeString>() {

        public PriceRangeString createFromParcel(Parcel parcel) {
            return new PriceRangeString(parcel);
        }

        public PriceRangeString[] newArray(int size) {
            return new PriceRangeString[size];
        }
    };
    String max;
    String min;

    /**
     * Reads min before max to match writeToParcel, even though max is declared first.
     */
    protected PriceRangeString(Parcel parcel) {
        min = parcel.readString();
        max = parcel.readString();
    }

    public PriceRangeString(String min, String max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Orders by min only, parsed with Integer.parseInt, so a non-numeric min throws
     * NumberFormatException and ranges 100-500 and 100-900 compare as 0; it returns -1 when this
     * min is smaller, e.g. 100 against 200.
     */
    public int compareTo(Object o) {
        o = (PriceRangeString) o;
        if (Integer.parseInt(((PriceRangeString) o).getMin()) < Integer.parseInt(getMin()))
            return 1;
        if (Integer.parseInt(((PriceRangeString) o).getMin()) > Integer.parseInt(getMin()))
            return -1;
        return 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Matches when both min and max are equal ignoring case; otherwise it falls back to Object
     * identity.
     */
    public boolean equals(Object o) {
        if ((o instanceof PriceRangeString) &&
                (((PriceRangeString) o).getMax().equalsIgnoreCase(max)) && (((PriceRangeString) o).getMin().equalsIgnoreCase(min))) {
            return true;
        }
        return super.equals(o);
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String toString() {
        return min + "-" + max;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(min);
        parcel.writeString(max);
    }
}
