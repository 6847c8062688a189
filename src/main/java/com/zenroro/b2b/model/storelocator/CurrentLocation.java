/*
 * Holds no state. writeToParcel leaves the parcel untouched and the Parcel constructor reads
 * nothing back, so each CurrentLocation rebuilt through CREATOR is an empty object, the same as
 * the one written.
 */
package com.zenroro.b2b.model.storelocator;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentLocation implements Parcelable {

    protected CurrentLocation(Parcel in) {
    }

    public static final Creator<CurrentLocation> CREATOR = new Creator<CurrentLocation>() {
        @Override
        public CurrentLocation createFromParcel(Parcel in) {
            return new CurrentLocation(in);
        }

        @Override
        public CurrentLocation[] newArray(int size) {
            return new CurrentLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
