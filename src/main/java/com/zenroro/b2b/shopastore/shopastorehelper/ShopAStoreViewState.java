/*
 * Parcelable holder for the search form's brand name, legal brand names and pincode, so the form
 * can be saved and restored. writeToParcel and the Parcel constructor must use the same order:
 * brand name, then pincode, then the legal brand list. Changing one without the other swaps fields
 * on restore.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopAStoreViewState implements Parcelable {
    String brandName;
    ArrayList<String> legalBrandNames;
    String pinCode;

    protected ShopAStoreViewState(Parcel in) {
        brandName = in.readString();
        pinCode = in.readString();
        legalBrandNames = in.createStringArrayList();
    }

    /**
     * Only the pincode is set; brandName and legalBrandNames start as null, which onGoClick
     * replaces with "" and an empty list.
     */
    public ShopAStoreViewState(String pinCode) {
        this.pinCode = pinCode;
    }

    public static final Creator<ShopAStoreViewState> CREATOR = new Creator<ShopAStoreViewState>() {
        @Override
        public ShopAStoreViewState createFromParcel(Parcel in) {
            return new ShopAStoreViewState(in);
        }

        @Override
        public ShopAStoreViewState[] newArray(int size) {
            return new ShopAStoreViewState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeString(pinCode);
        dest.writeStringList(legalBrandNames);
    }

    public String getBrandName() {
        return brandName;
    }

    public ArrayList<String> getLegalBrandName() {
        return legalBrandNames;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
