/*
 * Address attached to a consignment, with latitude and longitude kept as strings. It is Parcelable
 * with read-only getters: writeToParcel writes the ten strings in declaration order and the Parcel
 * constructor reads them back in that order.
 */
package com.zenroro.b2b.model.orders.newdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressDetails implements Parcelable {

    private String id;
    private String name;
    private String firstLine;
    private String secondLine;
    private String city;
    private String state;
    private String pincode;
    private String mobileNumber;
    /**
     * Coordinates are strings; they must be parsed before any numeric use and may be null.
     */
    private String latitude;
    private String longitude;

    /**
     * The read order must match writeToParcel, because Parcel values carry no names to line them
     * up.
     */
    protected AddressDetails(Parcel in) {
        id = in.readString();
        name = in.readString();
        firstLine = in.readString();
        secondLine = in.readString();
        city = in.readString();
        state = in.readString();
        pincode = in.readString();
        mobileNumber = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Creator required by the Parcelable contract; Android looks it up by the field name CREATOR
     * to rebuild single objects and arrays.
     */
    public static final Creator<AddressDetails> CREATOR = new Creator<AddressDetails>() {
        @Override
        public AddressDetails createFromParcel(Parcel in) {
            return new AddressDetails(in);
        }

        @Override
        public AddressDetails[] newArray(int size) {
            return new AddressDetails[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings in declaration order; any new field needs a matching read at the same
        // position in the constructor.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(firstLine);
        dest.writeString(secondLine);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pincode);
        dest.writeString(mobileNumber);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
}
