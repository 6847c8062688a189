/*
 * Common view of a favourite: its id, a view-type number and a type tag.
 */
package com.zenroro.b2b.favorites.transform;

public interface FavouriteItem {
    String getID();

    int getViewType();

    String getFavouriteType();
}
