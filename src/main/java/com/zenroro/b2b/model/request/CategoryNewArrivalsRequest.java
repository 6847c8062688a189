/*
 * Request body carrying a list of collection names and an int size.
 */
package com.zenroro.b2b.model.request;

import java.util.List;

public class CategoryNewArrivalsRequest {
    List<String> collectionList;
    int size;

    public CategoryNewArrivalsRequest(List<String> collectionList, int size) {
        this.collectionList = collectionList;
        this.size = size;
    }
}
