/*
 * Parcelable pair of a parent brand name and a brand-journey flag, rebuilt by CREATOR through the
 * Parcel constructor.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandJourneyDetails implements Parcelable {

    private String parentBrand;
    private boolean isBrandJourney;

    public BrandJourneyDetails(String s, boolean b) {
        parentBrand = s;
        isBrandJourney = b;
    }

    public BrandJourneyDetails(Parcel in) {
        parentBrand = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isBrandJourney = in.readByte() != 0;
    }

    public static final Creator<BrandJourneyDetails> CREATOR = new Creator<BrandJourneyDetails>() {
        @Override
        public BrandJourneyDetails createFromParcel(Parcel in) {
            return new BrandJourneyDetails(in);
        }

        @Override
        public BrandJourneyDetails[] newArray(int size) {
            return new BrandJourneyDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parentBrand);
        dest.writeByte((byte) (isBrandJourney ? 1 : 0));
    }
}
