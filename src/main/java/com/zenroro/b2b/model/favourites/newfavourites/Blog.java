/*
 * Favourite entry that adds a name and a description to FavouriteAbstract.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

public class Blog extends MobFavourites.FavouriteAbstract {

    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
