/*
 * Holds a count and a selection flag for one on/off listing filter, and moves both through a
 * Parcel as an int followed by a byte.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

public class NewArrivalFilter implements Parcelable {

    int count;
    boolean isSelected;

    /**
     * This is the only declared constructor and it reads from a Parcel. count has no setter here,
     * so only isSelected can be changed afterwards through this class's methods.
     */
    protected NewArrivalFilter(Parcel in) {
        count = in.readInt();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<NewArrivalFilter> CREATOR = new Creator<NewArrivalFilter>() {
        @Override
        public NewArrivalFilter createFromParcel(Parcel in) {
            return new NewArrivalFilter(in);
        }

        @Override
        public NewArrivalFilter[] newArray(int size) {
            return new NewArrivalFilter[size];
        }
    };

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(count);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
