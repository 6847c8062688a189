/*
 * Holds one brand identifier, which the constructor sets.
 */
package com.zenroro.b2b.model.favourites;

public class Brand {
    public String brandId;

    public Brand(String brandId) {
        this.brandId = brandId;
    }
}
