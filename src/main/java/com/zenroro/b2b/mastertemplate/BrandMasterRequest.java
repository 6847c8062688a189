/*
 * Parcelable carrying a list of brand names plus a size, held inside BrandParams for brand
 * screens. The one-argument constructor fixes size at 4. The parcel constructor reads the string
 * list and then the int, in the same order writeToParcel writes them. Changing one side without
 * the other would misread the parcel.
 */
package com.zenroro.b2b.mastertemplate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandMasterRequest implements Parcelable {
    ArrayList<String> brands;
    /**
     * Defaults to 4; the one-argument constructor sets the same value again.
     */
    int size = 4;

    public BrandMasterRequest(ArrayList<String> brands) {
        this.brands = brands;
        this.size = 4;
    }


    public BrandMasterRequest(ArrayList<String> brands, int size) {
        this.brands = brands;
        this.size = size;
    }

    public ArrayList<String> getBrands() {
        return brands;
    }

    protected BrandMasterRequest(Parcel in) {
        brands = in.createStringArrayList();
        size = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(brands);
        dest.writeInt(size);
    }

    public static final Creator<BrandMasterRequest> CREATOR = new Creator<BrandMasterRequest>() {
        @Override
        public BrandMasterRequest createFromParcel(Parcel in) {
            return new BrandMasterRequest(in);
        }

        @Override
        public BrandMasterRequest[] newArray(int size) {
            return new BrandMasterRequest[size];
        }
    };
}
