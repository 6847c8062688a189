/*
 * Parcelable container for a list of Store objects plus a CurrentLocation, filled from JSON by
 * Gson or rebuilt from a Parcel. Both constructors start with an empty list, so stores becomes
 * null only through setStores(null), and hasStores returns false for both null and empty.
 */
package com.zenroro.b2b.model.storelocator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FulfillmentCenters implements Parcelable {

    public static final Creator<FulfillmentCenters> CREATOR = new Creator<FulfillmentCenters>() {
        @Override
        public FulfillmentCenters createFromParcel(Parcel in) {
            return new FulfillmentCenters(in);
        }

        @Override
        public FulfillmentCenters[] newArray(int size) {
            return new FulfillmentCenters[size];
        }
    };
    /**
     * Gson fills this list from the JSON key stores, or from data when the payload uses that key
     * instead.
     */
    @SerializedName(value = "stores", alternate = "data")
    private List<Store> stores;
    private CurrentLocation currentLocation;

    public FulfillmentCenters() {
        stores = new ArrayList<>();
    }

    /**
     * Reads the list and then the location in the same order writeToParcel writes them. readList
     * appends into the fresh empty list rather than replacing it.
     */
    public FulfillmentCenters(Parcel in) {
        stores = new ArrayList<>();
        in.readList(this.stores, Brand.class.getClassLoader());
        currentLocation = in.readParcelable(CurrentLocation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CurrentLocation getCurrentLocation() {
        return currentLocation;
    }

    public List<Store> getStores() {
        return stores;
    }

    public boolean hasStores() {
        return stores != null && !stores.isEmpty();
    }

    public void setCurrentLocation(CurrentLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(stores);
        dest.writeParcelable(currentLocation, flags);
    }
}
