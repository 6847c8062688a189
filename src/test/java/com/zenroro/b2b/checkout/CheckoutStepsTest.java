package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The checkout's steps after the bag, as the app opens them (the Navigator's checkout intent, the bag's checkout
 * button): at the customer's pincode the shipping step shows each item's delivery options, and goes on to the payment
 * step, which lists the payment methods open to the bag; a cash-on-delivery order is placed and its confirmation shows
 * the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStepsTest extends PaymentStepTestBase {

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
        assertTrue(openPayment().getAdapter().getItemCount() > 1);
    }

    @Test
    public void aCashOnDeliveryOrderIsPlacedAndConfirmed() throws Exception {
        choose(openPayment(), "Cash on Delivery");
        activity.findViewById(R.id.check_out_button).performClick();
        Intent started = nextStarted();
        ActivityController<OrderConfirmationActivity> confirmation =
                Robolectric.buildActivity(OrderConfirmationActivity.class, started).setup();
        TextView orderId = confirmation.get().findViewById(R.id.order_id);
        waitFor(() -> orderId.getText().length() > 0);

        assertTrue(orderId.getText().toString(), orderId.getText().toString().startsWith("NN"));
        confirmation.pause().stop().destroy();
    }
}
