package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragment;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.core.APPNucleus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.navigation.Navigator;

/**
 * The checkout's steps after the bag, as the app opens them (the Navigator's checkout intent, the bag's checkout
 * button): at the customer's pincode the shipping step shows each item's delivery options, and goes on to the payment
 * step, which lists the payment methods open to the bag; a cash-on-delivery order is placed and its confirmation shows
 * the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStepsTest extends CheckoutTestBase {

    private ActivityController<CheckoutActivity> controller;
    private CheckoutActivity activity;

    @After
    public void closeCheckout() {
        controller.pause().stop().destroy();
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", null);
        /* the steps' last background calls reach the backend before the next test resets it */
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Opens the checkout on the signed-in customer's bag at a pincode and goes on from the bag to the shipping step. */
    private RecyclerView openShipping() throws Exception {
        signIn();
        addToBag("AR1001-M");
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "560001");
        controller = Robolectric.buildActivity(CheckoutActivity.class,
                Navigator.getInstance().createCheckoutIntent(APPNucleus.getAppContext())).setup();
        activity = controller.get();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.list_view)).getChildCount() > 0);
        activity.findViewById(R.id.check_out_button).performClick();
        waitFor(() -> activity.findViewById(R.id.shipping_options) != null
                && ((RecyclerView) activity.findViewById(R.id.shipping_options)).getChildCount() > 0);
        return activity.findViewById(R.id.shipping_options);
    }

    @Test
    public void theShippingStepShowsTheDeliveryOptionsAtThePincode() throws Exception {
        RecyclerView options = openShipping();

        assertTrue(options.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) options.getChildAt(0).findViewById(R.id.shipping_option)).getText().length() > 0);
        assertEquals(activity.getString(R.string.proceed_to_payment),
                ((TextView) activity.findViewById(R.id.check_out_button)).getText().toString());
    }

    private RecyclerView openPayment() throws Exception {
        openShipping();

        activity.findViewById(R.id.check_out_button).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof PaymentOptionFragment
                && ((RecyclerView) activity.findViewById(R.id.list_view)).getChildCount() > 0);

        return activity.findViewById(R.id.list_view);
    }

    @Test
    public void thePaymentStepListsTheMethodsOpenToTheBag() throws Exception {
        assertTrue(openPayment().getAdapter().getItemCount() > 1);
    }

    private static boolean shows(View view, String text) {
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

    @Test
    public void aCashOnDeliveryOrderIsPlacedAndConfirmed() throws Exception {
        RecyclerView methods = openPayment();
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            methods.scrollToPosition(i);
            methods.measure(0, 0);
            methods.layout(0, 0, 320, 373);
            RecyclerView.ViewHolder row = methods.findViewHolderForAdapterPosition(i);
            if (row != null && shows(row.itemView, "Cash on Delivery")) {
                row.itemView.findViewById(R.id.payment_option).performClick();
                break;
            }
        }
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.check_out_button).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        ActivityController<OrderConfirmationActivity> confirmation =
                Robolectric.buildActivity(OrderConfirmationActivity.class, started[0]).setup();
        TextView orderId = confirmation.get().findViewById(R.id.order_id);
        waitFor(() -> orderId.getText().length() > 0);

        assertTrue(orderId.getText().toString(), orderId.getText().toString().startsWith("NN"));
        confirmation.pause().stop().destroy();
    }
}
