/*
 * Robolectric tests of My Orders for OrdersTestBase's signed-in seed customer. They cover the
 * order list and one order's details as the backend serves them, paging, the empty and failed
 * states with retry, and a sign-in started from the screen. Screens open through start so the base
 * closes them after each test, and waitFor runs the main looper until the asynchronous calls have
 * filled the views.
 */
package com.zenroro.b2b.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import account.AuthManager;
import shop.backend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest extends OrdersTestBase {

    /** My Orders as the menu and the deep links open it (no arguments: the order list). */
    private MyOrderActivity openList() {
        return start(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
    }

    private static RecyclerView list(MyOrderActivity activity) {
        // The list is found inside order_list_container because the details page also has a
        // list_view.
        return activity.findViewById(R.id.order_list_container).findViewById(R.id.list_view);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOrdersAndOpensAnOrdersDetails() {
        String orderId = deliveredOrderId();
        MyOrderActivity activity = openList();
        waitFor(() -> list(activity).getChildCount() > 0);
        assertEquals("#" + orderId, text(list(activity).getChildAt(0), R.id.orderId));
        assertEquals("Delivered", text(list(activity).getChildAt(0), R.id.orderStatusText));

        list(activity).getChildAt(0).performClick();
        // The details fragment counts as loaded only once its product count shows 2, so the
        // asserts below do not read an empty layout.
        waitFor(() -> activity.getmFragmentManager().getCurrentFragment() instanceof OrderDetailsFragment
                && text(activity.getWindow().getDecorView(), R.id.products_count).equals("2"));
        View details = activity.getWindow().getDecorView();
        assertEquals("Delivered", text(details, R.id.status_text));
        assertEquals("Cash on Delivery", text(details, R.id.payment_method));
        RecyclerView consignments = details.findViewById(R.id.content_main).findViewById(R.id.list_view);
        waitFor(() -> consignments.getChildCount() > 1);
        // Child 1 is the first item row, as in the base's openedFromOrder; a delivered item offers
        // return and rating but not cancel.
        View item = consignments.getChildAt(1);
        assertEquals(View.VISIBLE, item.findViewById(R.id.product_return).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.product_cancel).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.rate_product_container).getVisibility());
        RecyclerView states = item.findViewById(R.id.status_recycler);
        waitFor(() -> states.getChildCount() > 0);
        // The first status row carries the order's placed date in the screen's day-month-year
        // format.
        assertEquals("20 Jun'24", text(states.getChildAt(0), R.id.order_status_footer_date)); // the seed order was placed on 2024-06-20
        assertEquals("Delivered on 24 Jun'24", text(item, R.id.delivered_on));
    }

    @Test
    public void aSignInFromTheOrdersOpensTheListOnce() throws IOException {
        // The base signed the customer in; logging out makes the list start the login screen at
        // once.
        AuthManager.getInstance().logout();
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup();
        Intent login = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The base set-up runs again so a session exists by the time the login result arrives.
        signIn();
        // The list goes to the background while the login screen is on top and is restarted before
        // the result comes back, matching a real return from the login.
        controller.pause().stop().restart();
        shadowOf(controller.get()).receiveResult(login, Activity.RESULT_OK, null);
        controller.resume();

        // A single fragment means the signed-in result did not push a second copy of the list.
        assertEquals(1, controller.get().getmFragmentManager().getNumFragments());
        controller.pause().stop().destroy();
    }

    @Test
    public void pagesThroughTheOrdersTenAtATime() {
        // Eleven orders are added in front of the seed one, so the first page of ten holds only
        // added orders.
        for (int i = 0; i < 11; i++) {
            addOrder("NN" + (900 + i), "DELIVERED");
        }
        MyOrderActivity activity = openList();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 11); // ten orders and the load-more row
        list(activity).scrollBy(0, 100000);
        // Scrolling to the end asks for the next page; the count rises past the first page's
        // eleven once it is appended.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 13);
    }

    @Test
    public void anEmptyOrFailedListShowsItsStateAndRetries() throws IOException {
        // With the seed customer's orders removed, the backend answers an empty list.
        ShopBackend.store().user(EMAIL).orders.clear();
        MyOrderActivity empty = openList();
        waitFor(() -> text(empty.getWindow().getDecorView(), R.id.empty_error_title).equals("You Haven’t Shopped Yet"));

        ShopBackend.fail("/orderDetails/v3", 500);
        MyOrderActivity failed = openList();
        waitFor(() -> text(failed.findViewById(R.id.order_list_container), R.id.server_error).startsWith("Sorry!"));
        // The reset drops the earlier session, so the set-up signs in again before the retry.
        ShopBackend.reset();
        signIn();
        click(failed.findViewById(R.id.order_list_container).findViewById(R.id.retry_button));
        waitFor(() -> list(failed).getChildCount() > 0);
        // After a successful retry the list replaces the error view.
        assertTrue(list(failed).getVisibility() == View.VISIBLE);
    }
}
