/*
 * Holds the parameters of one product carousel call, which CarouselProductListLoader passes to the
 * API client's getProductCarousel.
 */
package com.zenroro.basetemplate.mastertemplate.productcarousel;

import java.util.ArrayList;

public class ProductCarouselComponentRequest {
    private final String type;
    private final String pageType;
    private final String size;
    private final String collectionId;
    /**
     * Unlike the other fields, brands is not final, and it keeps the very list passed to the
     * constructor.
     */
    private ArrayList<String> brands;

    public ProductCarouselComponentRequest(String type, String pageType, String size, String collectionId, ArrayList<String> brands) {
        this.type = type;
        this.pageType = pageType;
        this.size = size;
        this.collectionId = collectionId;
        this.brands = brands;
    }
}
