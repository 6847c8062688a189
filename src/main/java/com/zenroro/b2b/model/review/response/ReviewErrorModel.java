/*
 * The error body of a failed review call; it exposes only the message text.
 */
package com.zenroro.b2b.model.review.response;

public class ReviewErrorModel {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
