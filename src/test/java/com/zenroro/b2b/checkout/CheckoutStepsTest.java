/*
 * Drives the checkout's shipping and payment steps through the base class's helpers, which open
 * each step and hand back its list, then checks what the app shows and starts. Screens that the
 * checkout starts, the order confirmation and the store list, are built by Robolectric from the
 * very intent the checkout activity started. Results are fed back to the checkout with
 * receiveResult, so each hand-off runs as it would on a device. Each test that builds a second
 * activity tears it down at its end.
 */
package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.AddAddress;
import com.zenroro.b2b.myaccount.chooseaddress.ChooseAddressDialog;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.shopastore.PlayServicesPresent;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import account.UserSession;

/**
 * The checkout's steps after the bag, as the app opens them (the Navigator's checkout intent, the bag's checkout
 * button): at the customer's pincode the shipping step shows each item's delivery options, and goes on to the payment
 * step, which lists the payment methods open to the bag; a cash-on-delivery order is placed and its confirmation shows
 * the order. An item is picked up from a store chosen on the store pick-up screen; another
 * of the customer's addresses is chosen for the delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStepsTest extends PaymentStepTestBase {

    @Test
    public void theShippingStepShowsTheDeliveryOptionsAtThePincode() throws Exception {
        RecyclerView options = openShipping();

        // The list must hold rows and its first laid-out row must carry option text; with an empty
        // adapter, getChildAt(0) is null and the next line throws rather than failing an
        // assertion.
        assertTrue(options.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) options.getChildAt(0).findViewById(R.id.shipping_option)).getText().length() > 0);
        // On the shipping step the shared checkout button reads as going on to payment; the
        // payment tests press this same button to place the order.
        assertEquals(activity.getString(R.string.proceed_to_payment),
                ((TextView) activity.findViewById(R.id.check_out_button)).getText().toString());
    }

    @Test
    public void thePaymentStepListsTheMethodsOpenToTheBag() throws Exception {
        // At least two rows are required, so a list with a single method fails.
        assertTrue(openPayment().getAdapter().getItemCount() > 1);
    }

    @Test
    public void aCashOnDeliveryOrderIsPlacedAndConfirmed() throws Exception {
        choose(openPayment(), "Cash on Delivery");
        // The click below comes only after the session's account data is in, so it does not race
        // this refresh.
        UserSession.getInstance().refreshSession(); // the customer's account, as a start loads it
        waitFor(() -> UserSession.getInstance().getAccountData() != null);
        activity.findViewById(R.id.check_out_button).performClick();
        // The intent the checkout button started is used as is, so the confirmation screen is
        // built with the extras the checkout put on it.
        Intent started = nextStarted();
        ActivityController<OrderConfirmationActivity> confirmation =
                Robolectric.buildActivity(OrderConfirmationActivity.class, started).setup();
        TextView orderId = confirmation.get().findViewById(R.id.order_id);
        // The order id is filled in after the screen is set up, so the test waits for non-empty
        // text before checking its prefix.
        waitFor(() -> orderId.getText().length() > 0);

        assertTrue(orderId.getText().toString(), orderId.getText().toString().startsWith("NN"));
        String notice = ((TextView) confirmation.get().findViewById(R.id.notification_text)).getText().toString();
        // The notice must name the signed-in customer's email, the base class's EMAIL constant.
        assertTrue(notice, notice.contains(EMAIL));
        confirmation.pause().stop().destroy();
    }

    @Test
    @Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void aStoreChosenForPickupBecomesTheItemsDeliveryOption() throws Exception {
        RecyclerView options = openShipping();
        int pickup = 0;
        // Scans for the first row showing the pick-up option and stops at the last index: with
        // three rows and no match, pickup ends at 2, so the click below still lands on a real row.
        while (pickup < options.getAdapter().getItemCount() - 1 && !shows(row(options, pickup), "Pick up from the")) {
            pickup++;
        }
        row(options, pickup).findViewById(R.id.shipping_option).performClick();
        // Tapping the pick-up option starts the store screen for a result; the request is kept so
        // its result can be routed back to the same intent.
        ShadowActivity.IntentForResult storePickup = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<ShopAStoreActivity> stores = Robolectric.buildActivity(ShopAStoreActivity.class, storePickup.intent).setup();
        RecyclerView storeList = stores.get().findViewById(R.id.store_list);
        // Store rows appear only after the store list loads, hence the wait for a first row.
        waitFor(() -> row(storeList, 0) != null);
        row(storeList, 0).findViewById(R.id.pickup_cta).performClick();
        // The store screen's result intent, set when its pick-up button was tapped, is delivered
        // to the checkout as the framework would deliver it.
        shadowOf(activity).receiveResult(storePickup.intent, Activity.RESULT_OK, shadowOf(stores.get()).getResultIntent());
        // pickup changes inside the loop, so it is copied into a local that the lambdas below can
        // capture.
        int row = pickup;
        waitFor(() -> shows(row(activity.findViewById(R.id.shipping_options), row), "Arrowe, MG Road"));

        View chosen = row(activity.findViewById(R.id.shipping_options), row);
        assertTrue(shows(chosen, "Arrowe, MG Road"));
        // The row's prefix mark must be checked, which shows the store is the row's selected
        // option and not only its label.
        assertTrue(((CheckedTextView) chosen.findViewById(R.id.shipping_option_prefix)).isChecked());
        stores.pause().stop().destroy();
    }

    @Test
    public void anotherSavedAddressIsChosenForTheDelivery() throws Exception {
        openShipping();
        AccShippingAddress office = new AccShippingAddress();
        office.setName("Asha Rao");
        office.setFirstLine("7 Museum Road");
        office.setCity("Bengaluru");
        office.setState("Karnataka");
        office.setPincode("560001");
        office.setMobileNumber("9876543210");
        // The second address is saved through the API with the session's access token, and execute
        // runs the call synchronously, so the address exists before the chooser is opened.
        APPNucleus.getUiAPIClient().addAddress(AuthenticationManager.getInstance().getAccessToken(),
                new AddAddress("shipping", office, null)).execute();
        View address = activity.findViewById(R.id.address_view);

        address.findViewById(R.id.main_cta).performClick();
        // The chooser is ready only when its fragment, view and adapter all exist and both saved
        // addresses are listed.
        waitFor(() -> addresses() != null && addresses().getAdapter() != null && addresses().getAdapter().getItemCount() == 2);
        // With exactly two rows, a row 0 that does not show the new address means it is row 1.
        int museumRoad = shows(row(addresses(), 0), "7 Museum Road") ? 0 : 1;
        row(addresses(), museumRoad).performClick();
        waitFor(() -> ((TextView) address.findViewById(R.id.item_value)).getText().toString().contains("7 Museum Road"));

        assertTrue(((TextView) address.findViewById(R.id.item_value)).getText().toString().contains("7 Museum Road"));
    }

    private RecyclerView addresses() {
        // Returns null while the chooser fragment is absent or its view is not yet created, so the
        // wait above can call it before the dialog exists.
        ChooseAddressDialog chooser = (ChooseAddressDialog) activity.getSupportFragmentManager().findFragmentByTag("Choose Address");
        return chooser == null || chooser.getView() == null ? null : chooser.getView().findViewById(R.id.list_view);
    }
}
