package com.zenroro.b2b.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragment;
import com.zenroro.b2b.core.APPNucleus;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.navigation.Navigator;

/**
 * The checkout opened as the app opens it (the Navigator's checkout intent) on the signed-in customer's bag at a
 * pincode, taken from the bag to the shipping step and on to the payment step by its checkout button.
 */
public abstract class PaymentStepTestBase extends CheckoutTestBase {

    protected ActivityController<CheckoutActivity> controller;
    protected CheckoutActivity activity;

    @After
    public void closeCheckout() {
        // The checkout goes through the end of its lifecycle before the next test. The pincode
        // openShipping saved is then cleared, so a test that sets none does not open at 560001.
        controller.pause().stop().destroy();
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", null);
        /* the steps' last background calls reach the backend before the next test resets it */
        settle(1000);
    }

    /** Runs the main looper for that long, while the step's background calls (the price overview) come back. */
    protected static void settle(long millis) {
        // The deadline is fixed once, so the wait lasts the given time however often waitFor
        // polls. settle(1000) returns a little after one second.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Opens the checkout on the signed-in customer's bag at a pincode and goes on from the bag to the shipping step. */
    protected RecyclerView openShipping() throws Exception {
        signIn();
        addToBag("AR1001-M");
        // Saved before the checkout is built, so it opens at this pincode.
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "560001");
        controller = Robolectric.buildActivity(CheckoutActivity.class,
                Navigator.getInstance().createCheckoutIntent(APPNucleus.getAppContext())).setup();
        activity = controller.get();
        // The checkout button is clicked only once the bag's list has a row.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.list_view)).getChildCount() > 0);
        activity.findViewById(R.id.check_out_button).performClick();
        // Right after the click the shipping list may not exist yet, so it is null-checked before
        // its rows are counted.
        waitFor(() -> activity.findViewById(R.id.shipping_options) != null
                && ((RecyclerView) activity.findViewById(R.id.shipping_options)).getChildCount() > 0);
        return activity.findViewById(R.id.shipping_options);
    }

    /**
     * Goes on from the shipping step and returns the payment step's list of methods.
     */
    protected RecyclerView openPayment() throws Exception {
        openShipping();

        activity.findViewById(R.id.check_out_button).performClick();
        // The fragment check comes first. The bag's list has the same id, so counting its rows
        // alone could pass before the payment step is shown.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof PaymentOptionFragment
                && ((RecyclerView) activity.findViewById(R.id.list_view)).getChildCount() > 0);

        return activity.findViewById(R.id.list_view);
    }

    /**
     * True when the view, or any view inside it, is a TextView whose text begins with text. Other
     * views and empty groups give false.
     */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().startsWith(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list at the position, laid out as on the screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A fixed 320 by 373 layout binds the scrolled-to row. A row that is not laid out gives
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 373);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** Clicks the payment method of that title on the payment step. */
    protected static void choose(RecyclerView methods, String title) {
        // Stops at the first row showing the title. If none does, nothing is clicked and the
        // looper is still idled.
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            View row = row(methods, i);
            if (row != null && shows(row, title)) {
                row.findViewById(R.id.payment_option).performClick();
                break;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The screen the payment step started next, once it is started. */
    protected Intent nextStarted() {
        // Polling takes the intent off the queue, so the one found is kept here rather than asked
        // for again.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
