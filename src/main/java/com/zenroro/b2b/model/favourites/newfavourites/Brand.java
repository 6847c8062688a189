/*
 * Favourite entry that adds an id and a brand id to FavouriteAbstract.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

public class Brand extends MobFavourites.FavouriteAbstract {

    private String id;
    private String brandId;

    public String getId() {
        return id;
    }

    public String getBrandId() {
        return brandId;
    }
}
