/*
 * Favourite brands and blogs, each kept in a map with string keys.
 */
package com.zenroro.b2b.model.favourites;

import java.util.HashMap;

public class Favourites {
    public HashMap<String, Brand> brand;
    public HashMap<String, Blog> blog;
}
