/*
 * Wraps a single message string as a Parcelable, built empty, with a message, or from a Parcel.
 * The message is the only field written and read, so the parcel carries nothing else.
 */
package com.zenroro.b2b.model.review.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonData implements Parcelable {
    /**
     * Public and mutable; the no-argument constructor leaves it null.
     */
    public String message;

    protected CommonData(Parcel in) {
        message = in.readString();
    }

    public CommonData() {
    }

    public CommonData(String message) {
        this.message = message;
    }

    public static final Creator<CommonData> CREATOR = new Creator<CommonData>() {
        @Override
        public CommonData createFromParcel(Parcel in) {
            return new CommonData(in);
        }

        @Override
        public CommonData[] newArray(int size) {
            return new CommonData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
