/*
 * Response that pairs a status flag with the Favourites payload.
 */
package com.zenroro.b2b.model.favourites;

public class FavouritesResponse {
    public boolean status;
    public Favourites data;
}
