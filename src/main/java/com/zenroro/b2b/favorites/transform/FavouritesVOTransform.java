/*
 * Holds the favourite brands, products and stories lists and parcels them, so the whole result can
 * go into a Bundle. The lists are written and read in the order brands, products, stories, and the
 * two orders must stay matched. FavouritesTransformInteractor replaces each list whole and reads
 * the previous lists to reuse their elements.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FavouritesVOTransform implements Parcelable {
    /**
     * All three lists stay null until set, so callers must allow a null getter result on a fresh
     * instance.
     */
    private ArrayList<BrandVOTransform> favouriteBrands;
    private ArrayList<ProductVOTransform> favouriteProducts;
    private ArrayList<StoryVOTransform> favouriteStories;

    public FavouritesVOTransform(){

    }

    /**
     * Each list is rebuilt with its own element type's CREATOR; a null list written by
     * writeTypedList reads back as null.
     */
    protected FavouritesVOTransform(Parcel in) {
        this.favouriteBrands = in.createTypedArrayList(BrandVOTransform.CREATOR);
        this.favouriteProducts = in.createTypedArrayList(ProductVOTransform.CREATOR);
        this.favouriteStories = in.createTypedArrayList(StoryVOTransform.CREATOR);
    }

    public static final Creator<FavouritesVOTransform> CREATOR = new Creator<FavouritesVOTransform>() {
        @Override
        public FavouritesVOTransform createFromParcel(Parcel in) {
            return new FavouritesVOTransform(in);
        }

        @Override
        public FavouritesVOTransform[] newArray(int size) {
            return new FavouritesVOTransform[size];
        }
    };

    public void setFavouriteBrands(ArrayList<BrandVOTransform> favouriteBrands) {
        this.favouriteBrands = favouriteBrands;
    }

    public void setFavouriteProducts(ArrayList<ProductVOTransform> favouriteProducts) {
        this.favouriteProducts = favouriteProducts;
    }

    public void setFavouriteStories(ArrayList<StoryVOTransform> favouriteStories) {
        this.favouriteStories = favouriteStories;
    }

    public ArrayList<BrandVOTransform> getFavouriteBrands() {
        return favouriteBrands;
    }

    public ArrayList<ProductVOTransform> getFavouriteProducts() {
        return favouriteProducts;
    }

    public ArrayList<StoryVOTransform> getFavouriteStories() {
        return favouriteStories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts null lists and records them as null, so partly filled results can
        // still be parcelled.
        dest.writeTypedList(this.favouriteBrands);
        dest.writeTypedList(this.favouriteProducts);
        dest.writeTypedList(this.favouriteStories);

    }

}
