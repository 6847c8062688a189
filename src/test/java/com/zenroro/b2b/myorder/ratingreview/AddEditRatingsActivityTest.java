/*
 * Robolectric tests of the rating and review screen, opened for the first item of the seed
 * customer's delivered order with arguments copied from that order as the backend returns it. A
 * photo is added through the add tile, the gallery option of PickImageOptionDialog, and a gallery
 * result pointing at a file written to the cache. A review is then sent with stars and text, and
 * the order is fetched again to check what the backend stored. Failing the reviews endpoint covers
 * both a dropped photo and a refused review.
 */
package com.zenroro.b2b.myorder.ratingreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.orders.newdetails.Data;
import com.zenroro.b2b.model.orders.newdetails.Item;
import com.zenroro.b2b.myorder.OrdersTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shop.backend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class AddEditRatingsActivityTest extends OrdersTestBase {

    /**
     * The toast text shown when the reviews endpoint fails, both for the photo and for the submit.
     */
    private static final String SERVER_ERROR = "Sorry! something went wrong. Please try again.";

    /** The screen as My Orders opens it for a delivered item without a review (request code 125). */
    private AddEditRatingsActivity open() throws IOException {
        // Arguments are taken from the order as the app reads it, so the item, style, SKU and
        // review config match what the backend knows.
        String orderId = deliveredOrderId();
        Data order = orderDetails(orderId);
        Item item = order.getConsignments().get(0).getItems().get(0);
        AddEditReviewArguments arguments = new AddEditReviewArguments();
        arguments.setItemId(item.getItemId());
        arguments.setStyleId(item.getProduct().getStyleId());
        arguments.setSkuId(item.getProduct().getSkuId());
        arguments.setBrandName(item.getProduct().getBrand());
        arguments.setProductName(item.getProduct().getDescription());
        arguments.setReviewConfig(order.getReviewConfig());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditRatingsActivity.class);
        intent.putExtra("ARGUMENTS", arguments);
        return start(AddEditRatingsActivity.class, intent);
    }

    /** Adds a photo as the user does: the add tile, the gallery option, a photo picked in the gallery. */
    private void pickPhoto(AddEditRatingsActivity activity) throws IOException {
        // The photo selector first shows the add tile as its only child.
        waitFor(() -> activity.getview().rvPhotoSelector.getChildCount() > 0);
        activity.getview().rvPhotoSelector.getChildAt(0).findViewById(R.id.fl_add_image_container).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(PickImageOptionDialog.class.getName()) != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PickImageOptionDialog.class.getName());
        picker.getView().findViewById(R.id.select_gallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The gallery option must start an ACTION_PICK intent for a result; that intent is then
        // answered with a file URI.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = new File(activity.getCacheDir(), "shirt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 2 KB file in the cache directory is enough for the upload to send a body.
            out.write(new byte[2048]);
        }
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void ratesAndReviewsADeliveredItemWithAPhoto() throws IOException {
        AddEditRatingsActivity activity = open();
        pickPhoto(activity);
        // The upload ends with the success toast; the review is sent only after it, so the photo
        // is part of the review.
        waitFor(() -> activity.getString(R.string.success_image_upload).equals(ShadowToast.getTextOfLatestToast()));

        activity.getview().ratingBar.setRating(4);
        activity.getview().edtWriteReview.setText("Soft cotton, fits well after a wash.");
        click(activity.getview().btnSubmitReview);

        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Item reviewed = orderDetails(deliveredOrderId()).getConsignments().get(0).getItems().get(0);
        assertTrue(reviewed.isReviewPresent());
        // The rating is compared with a delta of 0 because it is a floating-point value.
        assertEquals(4, reviewed.getReviews().get(0).getRating(), 0);
        assertEquals(1, reviewed.getReviews().get(0).getImages().size());
    }

    @Test
    public void refusesAReviewWithoutStarsOrWithATooShortText() throws IOException {
        AddEditRatingsActivity activity = open();
        // Without stars the submit is refused before any text check.
        click(activity.getview().btnSubmitReview);
        assertEquals(activity.getString(R.string.error_select_ratings), ShadowToast.getTextOfLatestToast());

        activity.getview().ratingBar.setRating(3);
        activity.getview().edtWriteReview.setText("Too short");
        click(activity.getview().btnSubmitReview);
        // "Too short" has 9 characters, under the 20 to 10000 range the message states, so the
        // screen stays open.
        assertEquals(activity.getString(R.string.error_min_max_character, 20, 10000), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoThatFailsToUploadIsDroppedAndAFailedReviewKeepsTheScreenOpen() throws IOException {
        ShopBackend.fail("/m/mobapi/reviews", 500);
        AddEditRatingsActivity activity = open();
        pickPhoto(activity);
        waitFor(() -> SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // The failed photo is removed, leaving only the add tile in the selector.
        waitFor(() -> activity.getview().rvPhotoSelector.getAdapter().getItemCount() == 1);

        // Clearing the toasts makes the next wait see the submit's failure rather than the
        // upload's.
        ShadowToast.reset();
        activity.getview().ratingBar.setRating(5);
        click(activity.getview().btnSubmitReview);
        waitFor(() -> SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // A refused review leaves the screen open with what the user entered.
        assertFalse(activity.isFinishing());
    }
}
