/*
 * Mutable holder of the input for one review request. requestType selects which fields the
 * interactor reads: type 1 uses addReviewRequest and type 2 uses updateReviewRequest. Type 3 uses
 * reviewId and uploadedImages, and type 4 uses reviewId and imageData. Fields a type does not use
 * may stay null.
 */
package com.zenroro.b2b.myorder.ratingreview.add_edit_review;

import com.zenroro.b2b.model.request.AddReviewRequest;
import com.zenroro.b2b.model.request.UpdateReviewRequest;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.myorder.ratingreview.ViewImageDataTransform;

import java.util.ArrayList;

public class AddEditReviewParams {

    private AddReviewRequest addReviewRequest;
    private UpdateReviewRequest updateReviewRequest;
    /**
     * For type 3 the interactor sets each image's id on these objects and returns this same list
     * in the result. A null list throws NullPointerException in its loop.
     */
    private ArrayList<Image> uploadedImages;
    private String reviewId;
    private ViewImageDataTransform imageData;
    /**
     * Also read by the presenter on failure, to report which call failed.
     */
    private int requestType;
    private String productId;

    public AddReviewRequest getAddReviewRequest() {
        return addReviewRequest;
    }

    public UpdateReviewRequest getUpdateReviewRequest() {
        return updateReviewRequest;
    }

    public String getReviewId() {
        return reviewId;
    }

    public ViewImageDataTransform getImageData() {
        return imageData;
    }

    public int getRequestType() {
        return requestType;
    }

    public ArrayList<Image> getUploadedImages() {
        return uploadedImages;
    }

    public void setAddReviewRequest(AddReviewRequest addReviewRequest) {
        this.addReviewRequest = addReviewRequest;
    }

    public void setUpdateReviewRequest(UpdateReviewRequest updateReviewRequest) {
        this.updateReviewRequest = updateReviewRequest;
    }

    public void setImageData(ViewImageDataTransform imageData) {
        this.imageData = imageData;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setUploadedImages(ArrayList<Image> uploadedImages) {
        this.uploadedImages = uploadedImages;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
