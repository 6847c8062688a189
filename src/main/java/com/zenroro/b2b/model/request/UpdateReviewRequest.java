/*
 * A plain holder for editing a review: review id, rating, text and image list, filled through the
 * full constructor.
 */
package com.zenroro.b2b.model.request;

import java.util.ArrayList;

public class UpdateReviewRequest {
    String reviewId;
    int rating;
    String text;
    ArrayList<String> images;

    public UpdateReviewRequest() {
    }

    public UpdateReviewRequest(String reviewId, int rating, String text, ArrayList<String> images) {
        this.reviewId = reviewId;
        this.rating = rating;
        this.text = text;
        this.images = images;
    }
}
