/*
 * Holds a pin code with an optional search radius and distance unit, and moves them through an
 * Android Parcel; the Parcel constructor must read pincode, radius and distanceUnit in the same
 * order that writeToParcel writes them.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class PinCodeRequest implements Parcelable {
    String pincode;
    int radius;
    String distanceUnit;

    /**
     * Radius stays 0 and distanceUnit stays null here, but both still go into the parcel, and a
     * null string reads back as null.
     */
    public PinCodeRequest(String pincode) {

        this.pincode = pincode;
    }

    public PinCodeRequest(String pincode, int radius, String distanceUnit) {

        this.pincode = pincode;
        this.radius = radius;
        this.distanceUnit = distanceUnit;
    }


    protected PinCodeRequest(Parcel in) {
        pincode = in.readString();
        radius = in.readInt();
        distanceUnit = in.readString();
    }

    public static final Creator<PinCodeRequest> CREATOR = new Creator<PinCodeRequest>() {
        @Override
        public PinCodeRequest createFromParcel(Parcel in) {
            return new PinCodeRequest(in);
        }

        @Override
        public PinCodeRequest[] newArray(int size) {
            return new PinCodeRequest[size];
        }
    };

    public String getPincode() {
        return pincode;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pincode);
        dest.writeInt(radius);
        dest.writeString(distanceUnit);
    }
}
