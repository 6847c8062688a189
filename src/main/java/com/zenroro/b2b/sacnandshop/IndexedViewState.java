/*
 * A Parcelable holder for one selected index, written to and read back from a Parcel as a single
 * int so it can travel in a Bundle.
 */
package com.zenroro.b2b.sacnandshop;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexedViewState implements Parcelable {

    public int selectedIndex = 0;

    public IndexedViewState() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them; adding a field means changing both
     * methods together.
     */
    public IndexedViewState(Parcel parcel) {
        selectedIndex = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedIndex);
    }

    public static final Parcelable.Creator<IndexedViewState> CREATOR = new Parcelable.Creator<IndexedViewState>() {
        public IndexedViewState createFromParcel(Parcel in) {
            return new IndexedViewState(in);
        }

        public IndexedViewState[] newArray(int size) {
            return new IndexedViewState[size];
        }
    };
}
