/*
 * Outcome of one FavouritesUpdate: the item id that changed and, for an add, the stored item; a
 * null item means the favourite was removed.
 */
package com.zenroro.b2b.favorites.sync;

public class FavouritesResult {

    public FavouritesResult(FavouritesItem item, String id) {
        this.item = item;
        this.id = id;
    }

    private FavouritesItem item;
    private String id;

    public FavouritesItem getItem() {
        return item;
    }

    public String getId() {
        return id;
    }

    public FavouritesItem getFavouritesItem() {
        return item;
    }
}
