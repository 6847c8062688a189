/*
 * Serializable holder for a single image string, readable only through its getter.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

import java.io.Serializable;

public class Image implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }
}
