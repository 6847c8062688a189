/*
 * Holds a category, an action and a list of strings, all set once in the constructor and read
 * through getters; the list is stored as passed, not copied.
 */
package com.zenroro.b2b.pdp;

import java.util.ArrayList;

public class PublishListingRequest {

    private String category;

    private String action;

    private ArrayList<String> data;

    public PublishListingRequest(String category, String action, ArrayList<String> data) {
        this.category = category;
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public ArrayList<String> getData() {
        return data;
    }
}
