/*
 * Runs the exchange of an item from a delivered order, starting from the order's details. The
 * exchange screen loads the item's sizes, the user picks one and submits, and closing the
 * confirmation dialog ends the screen with RESULT_OK. The details then load again and show the new
 * status. A second test covers the prompt shown when no size is picked and a request that fails.
 */
package com.zenroro.b2b.exchange_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myorder.OrdersTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import shop.backend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest extends OrdersTestBase {

    /** The exchange screen as an order's details open it: the exchange button of the order's first item. */
    private ExchangeActivity open(String orderId) {
        return start(ExchangeActivity.class, openedFromOrder(orderId, R.id.txv_exchange));
    }

    /**
     * size_list holds one row per size, and a row's sizeItem is the text the user taps.
     */
    private static RecyclerView sizes(ExchangeActivity activity) {
        return activity.findViewById(R.id.size_list);
    }

    @Test
    public void exchangesADeliveredItemForAnotherSize() throws IOException {
        String orderId = deliveredOrderId();
        ExchangeActivity activity = open(orderId);
        waitFor(() -> sizes(activity).getChildCount() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.txv_greet_customer)).getText().toString().startsWith("Hi Asha Rao"));
        // The first size is kept so its label can be compared with the size the backend stored.
        TextView size = sizes(activity).getChildAt(0).findViewById(R.id.sizeItem);
        click(size);
        click(activity.findViewById(R.id.submit_button));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ExchangeConfirmationDialog") != null);
        DialogFragment thanks = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExchangeConfirmationDialog");
        click(thanks.getView().findViewById(R.id.imv_close_button));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The result is handed to the order details by hand, with the intent that started the
        // exchange, so the details load again.
        shadowOf(orders).receiveResult(activity.getIntent(), Activity.RESULT_OK, null); // the details reload
        RecyclerView items = orders.findViewById(R.id.content_main).findViewById(R.id.list_view);
        // The wait watches row 1 of the details list until its status list is filled and its title
        // reads Exchange requested.
        waitFor(() -> items.getChildCount() > 1 && ((RecyclerView) items.getChildAt(1).findViewById(R.id.status_recycler)).getChildCount() > 0
                && "Exchange requested".equals(((TextView) items.getChildAt(1).findViewById(R.id.order_status_title)).getText().toString()));
        assertFalse(((TextView) items.getChildAt(1).findViewById(R.id.delivered_on)).getText().toString().startsWith("Arriving"));

        assertEquals("EXCHANGE_REQUESTED", orderDetails(orderId).getConsignments().get(0).getItems().get(0).getItemStatus().getName());
        // The stored size is read from the user's first order, so this expects the delivered order
        // to be that one.
        assertEquals(size.getText().toString(), ShopBackend.store().user(EMAIL).orders.get(0)
                .getAsJsonArray("items").get(0).getAsJsonObject().get("exchangeSize").getAsString());
    }

    @Test
    public void asksForASizeFirstAndStaysOpenWhenTheRequestFails() {
        ExchangeActivity activity = open(deliveredOrderId());
        waitFor(() -> sizes(activity).getChildCount() > 0);
        click(activity.findViewById(R.id.submit_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txv_size_select).getVisibility());

        // The failure is set only after the sizes have loaded, so the submit is the only call that
        // meets it.
        ShopBackend.fail("/mail/trigger", 500);
        click(sizes(activity).getChildAt(0).findViewById(R.id.sizeItem));
        assertEquals(View.GONE, activity.findViewById(R.id.txv_size_select).getVisibility());
        click(activity.findViewById(R.id.submit_button));
        // The progress overlay going away marks the end of the request.
        waitFor(() -> activity.findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE);
        assertEquals("Sorry! something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExchangeConfirmationDialog"));
        assertFalse(activity.isFinishing());
    }
}
