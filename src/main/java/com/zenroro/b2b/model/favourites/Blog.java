/*
 * Holds one blog identifier, which the constructor sets.
 */
package com.zenroro.b2b.model.favourites;

public class Blog {
    public String blogId;

    public Blog(String blogId) {
        this.blogId = blogId;
    }
}
