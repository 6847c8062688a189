/*
 * Empty class: it declares no fields or methods.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

public class ShopTheLookImage {
}
