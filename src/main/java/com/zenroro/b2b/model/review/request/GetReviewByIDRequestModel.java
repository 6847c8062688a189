package com.zenroro.b2b.model.review.request;

/**
 * The body of the request for one review by its id (reviews/fetchwithid).
 */
public class GetReviewByIDRequestModel {

    private String reviewId;

    /**
     * Stores the id as given, with no check for null or empty.
     */
    public GetReviewByIDRequestModel(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getReviewId() {
        return reviewId;
    }
}
