/*
 * Request body naming the path of one review image to delete.
 */
package com.zenroro.b2b.model.request;

public class DeleteReviewImageRequest {
    String imagePath;

    public DeleteReviewImageRequest() {

    }

    public DeleteReviewImageRequest(String s) {
        imagePath = s;
    }
}
