package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.navigation.Navigator;

/**
 * The checkout's steps after the bag, as the app opens them (the Navigator's checkout intent, the bag's checkout
 * button): at the customer's pincode the shipping step shows each item's delivery options, and goes on to the payment
 * step, which lists the payment methods open to the bag.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStepsTest extends CheckoutTestBase {

    private ActivityController<CheckoutActivity> controller;
    private CheckoutActivity activity;

    @After
    public void closeCheckout() {
        controller.pause().stop().destroy();
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", null);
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

    @Test
    public void thePaymentStepListsTheMethodsOpenToTheBag() throws Exception {
        openShipping();

        activity.findViewById(R.id.check_out_button).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof com.zenroro.b2b.checkout.payment.PaymentOptionFragment
                && ((RecyclerView) activity.findViewById(R.id.list_view)).getChildCount() > 0);

        RecyclerView methods = activity.findViewById(R.id.list_view);
        assertTrue(methods.getAdapter().getItemCount() > 1);
    }
}
