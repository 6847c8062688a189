/*
 * Mutable accumulator shared across page loads. The interactor sets currentPage on each request
 * and totalReviews from page 1, and the mapper appends into images and items. The presenter
 * compares the size of images with totalReviews to decide whether to page, and gives items to the
 * adapter.
 */
package com.zenroro.b2b.review_ratings.customer_review_photos;

import com.zenroro.b2b.model.review.ReviewImageModel;
import com.zenroro.b2b.model.review.ReviewImageVotTransform;

import java.util.ArrayList;
import java.util.List;

public class CustomerPhotosResult {

    private List<ReviewImageModel> images = new ArrayList<>();
    private List<ReviewImageVotTransform> items = new ArrayList<>();
    private long currentPage;
    public long getCurrentPage() {
        return currentPage;
    }
    public List<ReviewImageVotTransform> getItems() {
        return items;
    }
    public List<ReviewImageModel> getImages() {
        return images;
    }


    public long getTotalReviews() {
        return totalReviews;
    }

    private long totalReviews;
    public boolean hasItems() {
        // This checks items rather than images; the presenter relies on it to decide whether page
        // 1 needs loading.
        return (items != null && !items.isEmpty());
    }
    public void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalReviews(long totalReviews) {
        this.totalReviews = totalReviews;
    }
}
