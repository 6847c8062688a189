/*
 * Favourite-product view object that reuses the base product type's fields and parcel format and
 * adds view type 0 and the tag "PRODUCT". Its own CREATOR rebuilds parcels as this subclass rather
 * than the base type.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Parcel;

public class ProductVOTransform extends com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform implements FavouriteItem {

    public ProductVOTransform(){

    }

    protected ProductVOTransform(Parcel in) {
        super(in);
    }

    public static final Creator<ProductVOTransform> CREATOR = new Creator<ProductVOTransform>() {
        @Override
        public ProductVOTransform createFromParcel(Parcel in) {
            return new ProductVOTransform(in);
        }

        @Override
        public ProductVOTransform[] newArray(int size) {
            return new ProductVOTransform[size];
        }
    };

    @Override
    public String getID() {
        // The inherited styleId serves as the favourite id.
        return styleId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String getFavouriteType() {
        return "PRODUCT";
    }

    /**
     * Writes styleId, the same field getID returns.
     */
    public void setId(String styleId) {
        this.styleId = styleId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
