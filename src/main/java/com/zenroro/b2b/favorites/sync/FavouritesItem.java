/*
 * Holds one favourite as an id, a favourite id and a type, all set once in the constructor and
 * never changed.
 */
package com.zenroro.b2b.favorites.sync;

public class FavouritesItem {

    private final String id;
    private final String favouriteId;
    private final String type;

    public FavouritesItem(String id, String favouriteId, String type) {
        this.id = id;
        this.favouriteId = favouriteId;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getFavouriteId() {
        return favouriteId;
    }

    public String getType() {
        return type;
    }
}
