/*
 * Carries the arguments for the store screen across a Parcel in one of two shapes: store pickup,
 * with shipping details and a pickup request and view type 12, or shop-a-store, with a
 * fulfillment-centers request and view type 13. The unused fields are null.
 */
package com.zenroro.b2b.shopastore;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;

public class StorePickUpArguments implements Parcelable {
    private final ShippingAndStoreDetails shippingAndStoreDetails;
    private final ShippingAndStoreDetailsRequest storePickupRequest;
    private final FulfillmentCentersRequest shopAStoreRequest;
    protected final int viewType;

    /**
     * Fields are read in the same order writeToParcel writes them, three parcelables then an int;
     * any change to one order must be made to the other.
     */
    protected StorePickUpArguments(Parcel in) {
        shippingAndStoreDetails = (ShippingAndStoreDetails) in.readParcelable(ShippingAndStoreDetails.class.getClassLoader());
        storePickupRequest = (ShippingAndStoreDetailsRequest) in.readParcelable(ShippingAndStoreDetailsRequest.class.getClassLoader());
        shopAStoreRequest = (FulfillmentCentersRequest) in.readParcelable(FulfillmentCentersRequest.class.getClassLoader());
        // Any stored value other than 12 is read back as 13, so only 12 and 13 come out of a
        // Parcel.
        viewType = in.readInt() != 12 ? 13 : 12;
    }

    public static final Creator<StorePickUpArguments> CREATOR = new Creator<StorePickUpArguments>() {
        @Override
        public StorePickUpArguments createFromParcel(Parcel in) {
            return new StorePickUpArguments(in);
        }

        @Override
        public StorePickUpArguments[] newArray(int size) {
            return new StorePickUpArguments[size];
        }
    };

    /**
     * Shop-a-store mode: only the fulfillment-centers request is set, with view type 13.
     */
    public StorePickUpArguments(FulfillmentCentersRequest shopAStoreRequest) {
        shippingAndStoreDetails = null;
        storePickupRequest = null;
        this.shopAStoreRequest = shopAStoreRequest;
        viewType = 13;
    }

    /**
     * Store-pickup mode: shipping details and pickup request are set, with view type 12.
     */
    public StorePickUpArguments(ShippingAndStoreDetails shippingAndStoreDetails, ShippingAndStoreDetailsRequest storePickupRequest) {
        this.shippingAndStoreDetails = shippingAndStoreDetails;
        this.storePickupRequest = storePickupRequest;
        this.shopAStoreRequest = null;
        viewType = 12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(shippingAndStoreDetails, flags);
        dest.writeParcelable(storePickupRequest, flags);
        dest.writeParcelable(shopAStoreRequest, flags);
        // The view type is written last, after the three parcelables that may be null.
        dest.writeInt(viewType);
    }

    public FulfillmentCentersRequest getShopAStoreRequest() {
        return shopAStoreRequest;
    }

    public ShippingAndStoreDetailsRequest getStorePickupRequest() {
        return storePickupRequest;
    }

    public int getViewType() {
        return viewType;
    }
}
