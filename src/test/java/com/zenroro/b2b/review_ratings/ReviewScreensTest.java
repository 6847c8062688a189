/*
 * Checks the all-reviews and review-detail screens, each opened with the extras its callers pass.
 * openAllReviews sends a fragment type and a style id in a bundle. openReview sends only a
 * ReviewDetailArgument with a review id, so the detail screen must load the review from the
 * backend. rows reads the list adapter's data provider, and count tallies the rows of one
 * transform class, which separates the average summary from the review items. Every check polls
 * with waitUntil because the screens load asynchronously.
 */
package com.zenroro.b2b.review_ratings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.request.AddReviewRequest;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.pdp.ProductScreenTest;
import com.zenroro.b2b.review_ratings.all_review.AllReviewAdapter;
import com.zenroro.b2b.review_ratings.all_review.transforms.RatingReviewAverageTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.ReviewItemTransform;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailArgument;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shop.backend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class ReviewScreensTest extends ProductScreenTest {

    /** The reviews screen as the product page's "see all reviews" opens it. */
    private static AllReviewActivity openAllReviews(String styleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllReviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Fragment_Type", "TYPE_ALL_REVIEW");
        bundle.putString("Style_Id", styleId);
        intent.putExtras(bundle);
        // setup takes the activity through create, start and resume, so its fragment and list
        // exist by the time it is returned.
        return Robolectric.buildActivity(AllReviewActivity.class, intent).setup().get();
    }

    /** A review as a customer photo opens it: by its id only, loaded from the backend. */
    private static ReviewDetailsActivity openReview(String reviewId) {
        ReviewDetailArgument argument = new ReviewDetailArgument();
        argument.setReviewId(reviewId);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", argument);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewDetailsActivity.class);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(ReviewDetailsActivity.class, intent).setup().get();
    }

    private static List<IViewType> rows(AllReviewActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Until the list, its adapter and the adapter's provider all exist, rows returns an empty
        // list, so the polls can call it from the first moment without null checks.
        List<IViewType> rows = list == null || list.getAdapter() == null ? null : ((AllReviewAdapter) list.getAdapter()).getDataprovider();
        return rows == null ? new ArrayList<>() : rows;
    }

    private static long count(List<IViewType> rows, Class<?> type) {
        // isInstance also counts subclasses of the given type.
        return rows.stream().filter(type::isInstance).count();
    }

    @Test
    public void allReviewsOfAStyleAreListedUnderTheirAverage() {
        AllReviewActivity activity = openAllReviews("AR1001");

        // Both reviews of the style must be listed before row 0 is read. Row 0 must then be the
        // only average summary, and its ratings count of 2 matches those reviews.
        waitUntil("the reviews are listed", () -> count(rows(activity), ReviewItemTransform.class) == 2);
        List<IViewType> rows = rows(activity);
        RatingReviewAverageTransform average = (RatingReviewAverageTransform) rows.get(0);
        assertEquals(2, average.getRatingsCount());
        assertEquals(1, count(rows, RatingReviewAverageTransform.class));
    }

    @Test
    public void aCustomersPhotoOpensItsReview() throws Exception {
        signIn();
        // A signed-in user adds a review with one photo through the API, so the customer photos
        // list for this style has a tile to click.
        APPNucleus.getUiAPIClient().addReview(AuthenticationManager.getInstance().getAccessToken(), new AddReviewRequest("FK3001", "FK3001-32",
                "The jeans fit well and the wash looks right.", 4, new ArrayList<>(Collections.singletonList("https://img.shop.example/reviews/FK3001-32-1.jpg")))).execute();
        // as the product page's reviews open the customer photos (PDPScrollReviewFragment.openReviewList)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllReviewActivity.class);
        // Unlike openAllReviews, these extras are put straight on the intent rather than through a
        // bundle.
        intent.putExtra("Fragment_Type", "TYPE_CUSTOMER_PHOTOS");
        intent.putExtra("Style_Id", "FK3001");
        AllReviewActivity photos = start(AllReviewActivity.class, intent);
        RecyclerView list = photos.findViewById(R.id.list_view);
        waitUntil("the photo is listed", () -> {
            // RecyclerView creates child views only on layout, so each poll measures and lays the
            // list out at 1000 by 1000 before looking for the first tile.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.rating_image) != null;
        });
        click(list.getChildAt(0).findViewById(R.id.photo_tile));
        // The click only records the intent of the next activity, so the test starts the detail
        // screen itself from that intent.
        Intent review = shadowOf(photos).getNextStartedActivity();
        assertEquals(ReviewDetailsActivity.class.getName(), review.getComponent().getClassName());
        TextView text = start(ReviewDetailsActivity.class, review).findViewById(R.id.review_description);
        waitUntil("the review is shown", () -> "The jeans fit well and the wash looks right.".equals(text.getText().toString()));
    }

    @Test
    public void aStyleWithoutReviewsShowsOnlyItsAverage() {
        AllReviewActivity activity = openAllReviews("AR1002");

        waitUntil("the summary is listed", () -> count(rows(activity), RatingReviewAverageTransform.class) == 1);
        // A style with no reviews still gets its summary row, with zero item rows below it.
        assertEquals(0, count(rows(activity), ReviewItemTransform.class));
    }

    @Test
    public void aReviewOpenedByItsIdShowsItsText() {
        ReviewDetailsActivity activity = openReview("RV1");

        TextView text = activity.findViewById(R.id.review_description);
        waitUntil("the review is shown", () -> text.getText().length() > 0);
        assertEquals("Fits well and the fabric feels great after many washes.", text.getText().toString());
    }

    @Test
    public void failedCallsShowTheRetryMessage() {
        // Only the all-reviews path is failed. The detail screen's error comes from asking for an
        // id the backend has no review for, and it shows the shared retry text.
        ShopBackend.fail("/m/mobapi/reviews/allreviews", 500);
        AllReviewActivity reviews = openAllReviews("AR1001");
        TextView reviewsError = reviews.findViewById(R.id.server_error);
        waitUntil("the reviews' error is shown", () -> reviewsError.getText().length() > 0);
        assertTrue(rows(reviews).isEmpty());

        ReviewDetailsActivity unknown = openReview("RV-none");
        TextView detailsError = unknown.findViewById(R.id.server_error);
        waitUntil("the review's error is shown", () -> detailsError.getText().length() > 0);
        assertEquals("Sorry! something went wrong. Please try again.", detailsError.getText().toString());
    }
}
