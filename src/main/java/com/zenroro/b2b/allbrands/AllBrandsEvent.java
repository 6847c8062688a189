package com.zenroro.b2b.allbrands;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The brand that was tapped in a brand list: its name, the url of its page and, in the brand search, the legal
 * brand names that stand under it. {@link AllBrandsAdapter} sends it with {@link AllBrandsAdapter#BRAND_ITEM_CLICK_EVENT}.
 */
public class AllBrandsEvent implements Parcelable {

    private final String brandName;
    private final String url;
    private final ArrayList<String> legalBrandNames;

    public AllBrandsEvent(String brandName, String url, ArrayList<String> legalBrandNames) {
        this.brandName = brandName;
        this.url = url;
        this.legalBrandNames = legalBrandNames;
    }

    /**
     * The fields are read in the same order writeToParcel writes them. Changing one order without
     * the other mixes up the fields.
     */
    protected AllBrandsEvent(Parcel in) {
        brandName = in.readString();
        url = in.readString();
        // Gives null when a null list was written.
        legalBrandNames = in.createStringArrayList();
    }

    public String getBrandName() {
        return brandName;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<String> getLegalBrandNames() {
        return legalBrandNames;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeString(url);
        dest.writeStringList(legalBrandNames);
    }

    public static final Creator<AllBrandsEvent> CREATOR = new Creator<AllBrandsEvent>() {
        @Override
        public AllBrandsEvent createFromParcel(Parcel in) {
            return new AllBrandsEvent(in);
        }

        @Override
        public AllBrandsEvent[] newArray(int size) {
            return new AllBrandsEvent[size];
        }
    };
}
