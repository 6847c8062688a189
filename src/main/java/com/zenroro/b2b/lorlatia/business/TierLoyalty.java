/*
 * One loyalty tier described by four strings (criteria, earn, type and color), made parcelable so
 * it can travel inside Data's tier list. The constructor is private, so code outside the class
 * obtains instances through CREATOR. There are no setters, so the getters only read.
 */
package com.zenroro.b2b.lorlatia.business;

import android.os.Parcel;
import android.os.Parcelable;

public class TierLoyalty implements Parcelable {
    private String criteria;
    private String earn;
    private String type;
    private String color;

    /**
     * Reads criteria, earn, type and color in the same order writeToParcel writes them; reordering
     * either side swaps values between fields.
     */
    private TierLoyalty(Parcel in) {
        criteria = in.readString();
        earn = in.readString();
        type = in.readString();
        color = in.readString();
    }

    public static final Creator<TierLoyalty> CREATOR = new Creator<TierLoyalty>() {
        @Override
        public TierLoyalty createFromParcel(Parcel in) {
            return new TierLoyalty(in);
        }

        @Override
        public TierLoyalty[] newArray(int size) {
            return new TierLoyalty[size];
        }
    };

    public String getColor() {
        return color;
    }

    public String getCriteria() {
        return criteria;
    }

    public String getEarn() {
        return earn;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(criteria);
        dest.writeString(earn);
        dest.writeString(type);
        dest.writeString(color);
    }
}
