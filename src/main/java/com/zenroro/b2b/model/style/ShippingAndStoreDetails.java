/*
 * Parcelable wrapper that pairs a status flag with a nested Data payload: stores, a pin code,
 * shipping method names, delivery modes keyed by string and two counts. Each of the three
 * Parcelable types writes and reads its fields in one fixed order, sending booleans as 1 or 0
 * ints. The outer object nests Data through writeParcelable. Every constructor in this file takes
 * a Parcel.
 */
package com.zenroro.b2b.model.style;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShippingAndStoreDetails implements Parcelable {

    public static final Creator<ShippingAndStoreDetails> CREATOR = new Creator<ShippingAndStoreDetails>() {
        @Override
        public ShippingAndStoreDetails createFromParcel(Parcel in) {
            return new ShippingAndStoreDetails(in);
        }

        @Override
        public ShippingAndStoreDetails[] newArray(int size) {
            return new ShippingAndStoreDetails[size];
        }
    };
    public boolean status;
    public Data data;

    public ShippingAndStoreDetails(Parcel in) {
        status = in.readInt() == 1;
        // Uses Data's class loader to find the nested CREATOR; a null written by writeParcelable
        // comes back as null.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status ? 1 : 0);
        dest.writeParcelable(data, flags);
    }

    public static class Data implements Parcelable {

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        /**
         * Gson maps the JSON key storesDetails onto this list, which starts empty so it is
         * non-null by default.
         */
        @SerializedName("storesDetails")
        public List<Store> fulfillmentCenters = new ArrayList<>();
        public String pinCode;
        public List<String> availableShippingMethods = new ArrayList<>();
        public HashMap<String, DeliveryMode> deliveryDetails = new HashMap<>();
        public int availableStoresCount;
        public int storePickUpIncentive;

        /**
         * Reads in writeToParcel's order: pinCode, shipping methods, delivery map, stores, then
         * the two counts. Both lists are filled in place by readList, adding to their initialised
         * empty lists, while readHashMap replaces the map outright.
         */
        public Data(Parcel in) {
            pinCode = in.readString();
            in.readList(availableShippingMethods, String.class.getClassLoader());
            deliveryDetails = in.readHashMap(DeliveryMode.class.getClassLoader());
            in.readList(fulfillmentCenters, Store.class.getClassLoader());
            availableStoresCount = in.readInt();
            storePickUpIncentive = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pinCode);
            dest.writeList(availableShippingMethods);
            dest.writeMap(deliveryDetails);
            dest.writeList(fulfillmentCenters);
            dest.writeInt(availableStoresCount);
            dest.writeInt(storePickUpIncentive);
        }
    }

    /**
     * One delivery choice: an availability flag and header text, parcelled as an int 1 or 0
     * followed by the string.
     */
    public static class DeliveryMode implements Parcelable {
        public static final Creator<DeliveryMode> CREATOR = new Creator<DeliveryMode>() {
            @Override
            public DeliveryMode createFromParcel(Parcel in) {
                return new DeliveryMode(in);
            }

            @Override
            public DeliveryMode[] newArray(int size) {
                return new DeliveryMode[size];
            }
        };
        public boolean available;
        public String header;


        public DeliveryMode(Parcel in) {
            available = in.readInt() == 1;
            header = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(available ? 1 : 0);
            dest.writeString(header);
        }
    }
}
