/*
 * Holds what the all-reviews screen keeps between page loads: the current page, counts copied from
 * the latest response, the review and photo lists, and the item list that AllReviewMapper edits in
 * place. getItems returns the live list, so row changes made through it change the state itself.
 */
package com.zenroro.b2b.review_ratings.all_review;

import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.review.ReviewImageModel;
import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.model.review.response.ReviewResponseModel;

import java.util.ArrayList;
import java.util.List;

public class AllReviewState {
    private long ratingsCount;
    private long reviewImageCount;
    private float averageRating;
    private List<ReviewImageModel> reviewImages = new ArrayList<>();
    private long page;
    private long totalReviews;
    private long totalReviewCount;

    public List<IViewType> getItems() {
        return items;
    }

   public long getPage() {
        return page;
    }

    public long getReviewImageCount2() {
        return reviewImageCount;
    }

    public List<ReviewImageModel> getReviewImages() {
        return reviewImages;
    }

    public List<ReviewModel> getReviews() {
        return reviews;
    }

    public long getTotalReviews2() {
        return totalReviews;
    }

    public long getTotalReviewCount() {
        return totalReviewCount;
    }

    /**
     * False for both a null and an empty list.
     */
    public boolean hasReviews() {
        return null != reviews && !reviews.isEmpty();
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setReviewImages(List<ReviewImageModel> reviewImages) {
        this.reviewImages = reviewImages;
    }


    private List<ReviewModel> reviews = new ArrayList<>();
    private List<IViewType> items = new ArrayList<>();

    public void applyResponse(ReviewResponseModel model) {

        // totalReviews and totalReviewCount take the same response value; the mapper reads one for
        // its end-of-list check and the other for the title row and the row count.
        this.totalReviews = model.getData().getTotalReviews();
        this.totalReviewCount = model.getData().getTotalReviews();
        this.ratingsCount = model.getData().getRatingsCount();
        this.reviewImageCount = model.getData().getReviewImageCount();
        this.averageRating = model.getData().getAverageRating();
    }
}
