/*
 * Builds the flat row lists that review screens display, each row an IViewType whose view type
 * picks its layout. appendPage grows the AllReviewState item list page by page. The first page
 * lays down header rows and a trailing progress row, and each page's reviews are inserted just
 * above that last row. canLoadMore then decides whether the trailing row is dropped or shown.
 * buildSummary fills a caller's list with a short preview, and appendImages with flattenImages
 * grows a photo list above a footer row.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;

import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.review.ReviewImageModel;
import com.zenroro.b2b.model.review.ReviewImageVotTransform;
import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.model.review.response.ReviewResponseModel;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.review_ratings.all_review.transforms.ProgressTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.RatingReviewAverageTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.ReviewCustomerPhotosTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.ReviewItemTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.ReviewTitleTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.SeeAllReviewTransform;
import com.zenroro.b2b.review_ratings.customer_review_photos.CustomerPhotosResult;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public class AllReviewMapper {

    /**
     * Wraps each review in its own row, in input order; an empty input gives an empty result.
     */
    private List<ReviewItemTransform> toItemTransforms(List<ReviewModel> list) {
        List<ReviewItemTransform> transformList = new ArrayList<>();

        for (ReviewModel r : list) {
            transformList.add(new ReviewItemTransform(r));
        }

        return transformList;
    }

    // true once every review is in the list (header rows excluded), so the progress row can go
    private boolean canLoadMore(AllReviewState state) {

        // Counts the rows appendPage places around the reviews: 2 for the average and progress
        // rows, plus one each for the photo and title rows when their counts are positive.
        int size = 2;

        if (state.getReviewImageCount2() > 0) {
            size++;
        }

        if (state.getTotalReviewCount() > 0) {
            size++;
        }

        // Example with photos and reviews present, so 4 such rows: after a first page of 10 out of
        // 12 reviews the list holds 14, and 14 - 4 = 10 < 12 gives false; after a page of 2 more,
        // 16 - 4 = 12 gives true.
        if ((state.getItems().size() - size) >= state.getTotalReviews2()) {
            return true;
        }
        return false;
    }


    /**
     * The photo and title rows read their counts from the state, which applyResponse fills, while
     * the conditions that add them read the response, so the state should be updated before this
     * call.
     */
    public void appendPage(ReviewResponseModel respModel, AllReviewState state) {

        // Only the first page builds the header rows, so they appear once however many pages
        // follow.
        if (state.getPage() == 1) {
            RatingReviewAverageTransform transform = new RatingReviewAverageTransform(respModel.getData().getRatingsCount(), respModel.getData().getAverageRating());
            state.getItems().add(transform);

            if (respModel.getData().getReviewImageCount() > 0) {
                ReviewCustomerPhotosTransform reviewCustomerPhotosTransform = new ReviewCustomerPhotosTransform(state.getReviewImages(), state.getReviewImageCount2());
                state.getItems().add(reviewCustomerPhotosTransform);
            }

            if (respModel.getData().getTotalReviews() > 0) {
                ReviewTitleTransform reviewTitleTransform = new ReviewTitleTransform(3, state.getTotalReviewCount());


                state.getItems().add(reviewTitleTransform);
                ProgressTransform progressTransform = new ProgressTransform();

                state.getItems().add(progressTransform);
            }
        }
        List<ReviewItemTransform> list=toItemTransforms(respModel.getData().getReviews());
        // Inserting at size - 1 puts the new reviews just before the last row, below the headers
        // and above the progress row.
        state.getItems().addAll(state.getItems().size()-1, list);

        // When canLoadMore reports every review listed, the last row is removed; otherwise a
        // ProgressTransform in last place is made visible.
        if (canLoadMore(state)) {
            state.getItems().remove(state.getItems().size() - 1);
        } else if (state.getItems().get(state.getItems().size() - 1) instanceof ProgressTransform) {

            ((ProgressTransform) state.getItems().get(state.getItems().size() - 1)).progressVisibility = View.VISIBLE;

        }
    }

    /**
     * Example: with 8 total reviews and 10 passed in, the list gets the average row, the photo row
     * if images exist, the title, 5 review rows and a see-all row; with 4 total and 4 passed in,
     * there is no see-all row.
     */
    public void buildSummary(ProductVOTransform result, List<IViewType> transforms) {
        transforms.add(new RatingReviewAverageTransform(result.getRatingsCount(), result.getAverageRating()));

        if (result.getReviewImageCount() > 0) {
            transforms.add(new ReviewCustomerPhotosTransform(result.getReviewImages(), result.getReviewImageCount()));
        }

        if (result.getTotalReviews() > 0) {
            // A positive total with a null or empty review list adds no title either, so the title
            // never appears without rows under it.
            if (result.getReviews() != null && result.getReviews().size() > 0) {
                transforms.add(new ReviewTitleTransform(3, result.getTotalReviews()));

                List<ReviewModel> reviewModels = new ArrayList<>();
                for (int i = 0; i < Math.min(result.getReviews().size(), 5); i++) {
                    reviewModels.add(result.getReviews().get(i));
                }

                transforms.addAll(toItemTransforms(reviewModels));
                // The see-all row depends on the total count, not on how many reviews were passed
                // in.
                if (result.getTotalReviews() > 5) {
                    transforms.add(new SeeAllReviewTransform());
                }
            }


        }

    }

    /**
     * When items already exist, the last one is cast to ReviewImageVotTransform and used as the
     * footer; an empty list gets a new footer with layout weight 4 and view type 3.
     */
    public void appendImages(List<ReviewImageModel> images, CustomerPhotosResult result) {


        ReviewImageVotTransform footer;
        if (!result.getItems().isEmpty()) {
            footer =(ReviewImageVotTransform ) result.getItems().get(result.getItems().size() - 1);
        } else {
            footer = new ReviewImageVotTransform();
            footer.setLayoutWeight(4);
            footer.setViewType(3);
            result.getItems().add(footer);
        }

        // Sizes here count review image models rather than single photos, and that model count is
        // what is compared with getTotalReviews below.
        result.getImages().addAll(images);

        List<ReviewImageVotTransform> list = new ArrayList<>();

        flattenImages(images, list);

        result.getItems().addAll(result.getItems().size() - 1, list);


        // Example: with a total of 7, holding 5 models keeps the footer visible; once 7 are held,
        // the footer is hidden and, if the last row has view type 3, removed.
        if (result.getImages().size() >= result.getTotalReviews()) {
            footer.progressVisibility = View.GONE;
            if (result.getItems().get(result.getItems().size() - 1).getViewType() == 3) {
                result.getItems().remove(result.getItems().size() - 1);
            }

        } else {
            footer.progressVisibility = View.VISIBLE;
        }
    }

    /**
     * Appends one row per Image inside each model, in order. A null input adds nothing, and a
     * model with a null image list is skipped, so models with 3 images and with none give 3 rows.
     */
    public void flattenImages(List<ReviewImageModel> images, List<ReviewImageVotTransform> list) {
        if (null == images) {
            return;
        }

        for (ReviewImageModel m : images) {
            if (null != m.getImages()) {
                for (Image i : m.getImages()) {
                    list.add(new ReviewImageVotTransform(m, i));
                }
            }
        }
    }
}
