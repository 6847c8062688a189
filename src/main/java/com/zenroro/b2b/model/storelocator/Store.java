/*
 * Parcelable record of a location's name and id, postal address parts, coordinates, contact
 * details, hours, an enabled flag, a brand list and a distance. It is built either from an id
 * alone, with every other field keeping its Java default, or from a Parcel. A Parcel holds values
 * without names, so the Parcel constructor and writeToParcel must list fields in the identical
 * order.
 */
package com.zenroro.b2b.model.storelocator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Store implements Parcelable {

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
    private String fcName;
    private List<Brand> brand = new ArrayList<>();
    private String streetNo;
    private String streetName;
    private String town;
    private String postCode;
    private String city;
    private String state;
    private String country;
    private double latitude;
    private double longitude;
    private String contactPerson;
    private String contactNo;
    private String fcId;
    private String workingDays;
    private String entityType;
    private boolean storeEnabled;
    private String openingTime;
    private String closingTime;
    private double distance;

    /**
     * Sets only fcId. Brand still starts as an empty list, the doubles are 0.0, storeEnabled is
     * false and the strings are null.
     */
    public Store(String fcId) {
        this.fcId = fcId;
    }

    protected Store(Parcel in) {
        fcName = in.readString();
        fcId = in.readString();
        streetNo = in.readString();
        streetName = in.readString();
        town = in.readString();
        postCode = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        contactPerson = in.readString();
        contactNo = in.readString();
        workingDays = in.readString();
        entityType = in.readString();
        // The enabled flag is stored as a single byte written as 1 or 0, and any non-zero byte
        // reads back as true.
        storeEnabled = in.readByte() != 0;
        openingTime = in.readString();
        closingTime = in.readString();
        // Brand entries use the typed-list form with Brand.CREATOR, which writes no per-element
        // class names, so both sides must agree that the elements are Brand.
        brand = in.createTypedArrayList(Brand.CREATOR);
        distance = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Brand> getBrand() {
        return brand;
    }

    public String getCity() {
        return city;
    }

    public String getContactNo() {
        return contactNo;
    }

    /**
     * Autoboxes the primitive field, so this getter and the latitude and longitude getters never
     * return null; an unset value comes back as 0.0.
     */
    public Double getDistance() {
        return distance;
    }

    public String getFcId() {
        return fcId;
    }

    public String getFcName() {
        return fcName;
    }

    /**
     * Concatenates name, street number, town and post code. For example, Central, 12, Hill and
     * 4000 give "Central, 12  Hill : 4000", with two spaces before the town, and any null part
     * appears as the text null.
     */
    public String getInfo() {
        return fcName + ", " + streetNo + "  " + town + " : " + postCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getState() {
        return state;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getTown() {
        return town;
    }

    public void setBrand(List<Brand> brand) {
        this.brand = brand;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fcName);
        dest.writeString(fcId);
        dest.writeString(streetNo);
        dest.writeString(streetName);
        dest.writeString(town);
        dest.writeString(postCode);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(contactPerson);
        dest.writeString(contactNo);
        dest.writeString(workingDays);
        dest.writeString(entityType);
        dest.writeByte((byte)(storeEnabled ? 1 : 0));
        dest.writeString(openingTime);
        dest.writeString(closingTime);
        dest.writeTypedList(brand);
        dest.writeDouble(distance);
    }
}
