/*
 * Holds a reviewer's display name as a Parcelable, so it can be passed between components. The
 * name is the parcel's only value. The only constructor shown reads from a Parcel and is not
 * public.
 */
package com.zenroro.b2b.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewUserInfo implements Parcelable {

    private String name;

    protected ReviewUserInfo(Parcel in) {
        name = in.readString();
    }

    public static final Creator<ReviewUserInfo> CREATOR = new Creator<ReviewUserInfo>() {
        @Override
        public ReviewUserInfo createFromParcel(Parcel in) {
            return new ReviewUserInfo(in);
        }

        @Override
        public ReviewUserInfo[] newArray(int size) {
            return new ReviewUserInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. A null name is written and read back as
        // null.
        dest.writeString(name);
    }
}
