/*
 * Holds one favourite brand's id, image URL and link so it can be listed with other favourites and
 * passed between Android components as a Parcelable. As a favourite item it reports view type 1
 * and the tag "BRAND". The parcel constructor reads the three strings in the same order
 * writeToParcel writes them: id, image, url. Changing one order without the other would put values
 * into the wrong fields.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandVOTransform implements FavouriteItem, Parcelable {
    /**
     * The brand id from the response; FavouritesTransformInteractor fills it through setId, and
     * getID returns it.
     */
    private String brandID;
    private String brandImage;
    private String url;

    public BrandVOTransform() {

    }

    protected BrandVOTransform(Parcel in) {
        this.brandID = in.readString();
        this.brandImage = in.readString();
        this.url = in.readString();

    }

    /**
     * FavouritesVOTransform passes this creator to createTypedArrayList to rebuild its brand list.
     */
    public static final Creator<BrandVOTransform> CREATOR = new Creator<BrandVOTransform>() {
        @Override
        public BrandVOTransform createFromParcel(Parcel in) {
            return new BrandVOTransform(in);
        }

        @Override
        public BrandVOTransform[] newArray(int size) {
            return new BrandVOTransform[size];
        }
    };

    public void setId(String brandID) {
        this.brandID = brandID;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getID() {
        return brandID;
    }

    /**
     * Brands use 1, products 0 and stories 2, so each kind gets its own view type.
     */
    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public String getFavouriteType() {
        return "BRAND";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandID);
        dest.writeString(this.brandImage);
        dest.writeString(this.url);

    }
}
