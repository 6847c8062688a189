/*
 * Each test signs in and adds SKUs with the inherited helpers, then launches CheckoutActivity from
 * the Navigator's intent. It waits until the list shows the expected item count before acting.
 * Actions are real clicks on views. Row menus are driven through Robolectric's ShadowPopupMenu,
 * and the terms popup is found through the application shadow. Assertions read TextViews back as
 * strings and mostly compare before-and-after values rather than fixed prices. Only the empty-bag
 * title and the first offer's code and terms are fixed texts.
 */
package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.promotions.PromoDialog;
import com.zenroro.b2b.core.APPNucleus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import app.navigation.Navigator;

/**
 * The bag step of the checkout, opened as the app opens it (the Navigator's checkout intent): its items with the
 * price breakup, a quantity changed, an item removed or moved to the favourites from its row, the empty bag, and a coupon
 * picked from the offers that apply, then taken off, and an offer's terms and conditions.
 */
@RunWith(RobolectricTestRunner.class)
public class BagScreenTest extends CheckoutTestBase {

    /**
     * Kept in a field so closeBag can tear down the activity that the test opened.
     */
    private ActivityController<CheckoutActivity> controller;
    private CheckoutActivity activity;
    private RecyclerView list;

    /**
     * Waits until the adapter holds exactly items entries and at least one row view is attached.
     * With items 2, it returns only once both entries exist and a child is laid out.
     */
    private void openBag(int items) {
        controller = Robolectric.buildActivity(CheckoutActivity.class,
                Navigator.getInstance().createCheckoutIntent(APPNucleus.getAppContext())).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getItemCount() == items && list.getChildCount() > 0);
    }

    /** The screen leaves the app's event bus, as when the customer leaves it. */
    @After
    public void closeBag() {
        // Requires openBag to have run; otherwise controller is null.
        controller.pause().stop().destroy();
    }

    /**
     * Assumes id names a TextView under parent. Another view type throws ClassCastException, and a
     * missing id throws NullPointerException.
     */
    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row's overflow, then calls the latest PopupMenu's listener directly with the menu
     * item of the given id instead of tapping it.
     */
    private void chooseFromRowMenu(int row, int action) {
        list.getChildAt(row).findViewById(R.id.overflow).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
    }

    @Test
    public void theBagListsItsItemsWithThePriceBreakup() throws Exception {
        signIn();
        addToBag("AR1001-M", "AR1002-L");

        openBag(2);

        // Only the first row's quantity is checked. The grand total must start with "Rs. " and
        // match the checkout bar's total.
        assertEquals("1", text(list.getChildAt(0), R.id.quantity_selected));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.total_price).startsWith("Rs. "));
        assertEquals(text(activity.getWindow().getDecorView(), R.id.total_price),
                text(activity.getWindow().getDecorView(), R.id.checkout_total));
    }

    @Test
    public void aRowsQuantityGoesUp() throws Exception {
        signIn();
        addToBag("AR1001-M");
        openBag(1);
        // The total before the change, to compare once the quantity reads 2.
        String total = text(activity.getWindow().getDecorView(), R.id.total_price);

        list.getChildAt(0).findViewById(R.id.quantity_increase_cta).performClick();
        // Waits on the row's quantity text, not the total, so the total must already be updated
        // when 2 appears.
        waitFor(() -> text(list.getChildAt(0), R.id.quantity_selected).equals("2"));

        assertEquals("2", text(list.getChildAt(0), R.id.quantity_selected));
        assertTrue(!total.equals(text(activity.getWindow().getDecorView(), R.id.total_price)));
    }

    @Test
    public void anItemIsRemovedOrMovedToTheFavourites() throws Exception {
        signIn();
        addToBag("AR1001-M", "AR1002-L");
        openBag(2);

        // Moving row 0 leaves one row and puts one product in the favourites, which are read back
        // through the background API client.
        chooseFromRowMenu(0, R.id.action_move_to_favourites);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, APPNucleus.getBackgroundAPIClient().getNewFavourites().execute().body().getData().products.size());

        // Removing the last row switches to the empty-bag view, whose title and call to action
        // must both be shown.
        chooseFromRowMenu(0, R.id.action_remove);
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.empty_error_title).length() > 0);
        assertEquals("That’s one really empty bag...", text(activity.getWindow().getDecorView(), R.id.empty_error_title));
        assertTrue(activity.getWindow().getDecorView().findViewById(R.id.empty_error_title).isShown());
        assertTrue(activity.getWindow().getDecorView().findViewById(R.id.empty_view_cta).isShown());
    }

    @Test
    public void aCouponFromTheOffersIsAppliedAndTakenOff() throws Exception {
        signIn();
        addToBag("AR1001-M", "AR1002-L");
        openBag(2);
        View screen = activity.getWindow().getDecorView();
        // Discount text before any coupon, compared after applying and again after removal.
        String discount = text(screen, R.id.discount);

        // The click opens PromoDialog, whose list promoList finds once the dialog is shown.
        screen.findViewById(R.id.coupon_code).performClick();
        waitFor(() -> promoList() != null && promoList().getChildCount() > 0);
        // Applies the first offer; remove_coupon becoming visible marks the coupon as applied.
        promoList().getChildAt(0).findViewById(R.id.promo_container).performClick();
        waitFor(() -> screen.findViewById(R.id.remove_coupon).getVisibility() == View.VISIBLE);

        assertNotEquals("Apply coupon", text(screen, R.id.coupon_code));
        assertNotEquals(discount, text(screen, R.id.discount));

        screen.findViewById(R.id.remove_coupon).performClick();
        // Taking the coupon off must restore the label and the original discount text, and hide
        // remove_coupon.
        waitFor(() -> text(screen, R.id.coupon_code).equals("Apply coupon"));
        assertEquals(discount, text(screen, R.id.discount));
        assertEquals(View.GONE, screen.findViewById(R.id.remove_coupon).getVisibility());
    }

    @Test
    public void anOffersTermsAndConditionsShowFromItsRow() throws Exception {
        signIn();
        addToBag("AR1001-M", "AR1002-L");
        openBag(2);
        activity.findViewById(R.id.coupon_code).performClick();
        waitFor(() -> promoList() != null && promoList().getChildCount() > 0);
        View offer = promoList().getChildAt(0);

        offer.findViewById(R.id.tnc_cta).performClick();

        // The terms open as a PopupWindow, found as the latest one the application shadow
        // recorded.
        PopupWindow tnc = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tnc.isShowing());
        // The first offer must be FLAT10, with its two lines of terms joined by a newline.
        assertEquals("FLAT10", text(offer, R.id.offer_code));
        assertEquals("Valid on orders of Rs. 2000 and above after other discounts.\nOnce per order.",
                text(tnc.getContentView(), R.id.tnc_text));
    }

    /**
     * Scans the activity's fragments for a PromoDialog whose dialog exists. It returns null until
     * then, which the waitFor conditions rely on.
     */
    private RecyclerView promoList() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PromoDialog && ((PromoDialog) fragment).getDialog() != null) {
                return ((PromoDialog) fragment).getDialog().findViewById(R.id.promo_code_list);
            }
        }
        return null;
    }
}
