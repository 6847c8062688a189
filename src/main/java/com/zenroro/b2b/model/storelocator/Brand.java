/*
 * Has no fields. The Parcel constructor reads nothing and writeToParcel writes nothing, so a Brand
 * can be parcelled and rebuilt through CREATOR but carries no data across the round trip.
 */
package com.zenroro.b2b.model.storelocator;

import android.os.Parcel;
import android.os.Parcelable;

public class Brand implements Parcelable {

    protected Brand(Parcel in) {
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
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
