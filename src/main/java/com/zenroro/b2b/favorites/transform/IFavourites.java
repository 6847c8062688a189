/*
 * Contract for a favourite item: a string ID with a setter, a favourite type string, an int view
 * type, three int constants and a source-only annotation type.
 */
package com.zenroro.b2b.favorites.transform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IFavourites {
    int PRODUCT = 0;
    int BRAND = 1;
    int STORIES = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface FavouritesType {
    }

    String getID();

    String getFavouriteType();

    int getViewType();

    void setId(String id);
}
