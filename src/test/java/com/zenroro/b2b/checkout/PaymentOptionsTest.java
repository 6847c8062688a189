/*
 * Checks how the amount to pay in the payment step changes, by reading the first row's value
 * before an action and waiting until it differs. Loyalty points need the OTP that ShopBackend
 * recorded for the customer's mobile to be typed into the OTP dialog. Choosing cash on delivery
 * must raise the amount by exactly 49.
 */
package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.UserSession;
import shop.backend.ShopBackend;

/**
 * The payment step's options beside the methods: the customer's loyalty points, applied once the OTP sent to their
 * mobile is entered, and the payment overview that prices the bag for the method chosen (cash on delivery's charge).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsTest extends PaymentStepTestBase {

    /** The amount to pay, as the first row of the payment step's list shows it. */
    private static String payable(RecyclerView methods) {
        return ((TextView) row(methods, 0).findViewById(R.id.item_value)).getText().toString();
    }

    @Test
    public void loyaltyPointsApplyOnceTheOtpSentToTheMobileIsEntered() throws Exception {
        RecyclerView methods = openPayment();
        // Refreshing the account loads the phone number that the OTP is sent to.
        UserSession.getInstance().refreshMyAccount2();
        waitFor(() -> UserSession.getInstance().getPhone() != null);
        String before = payable(methods);
        // Finds the loyalty row by its checkbox and skips rows that give null. The loop has no
        // upper bound, so such a row must exist.
        int loyalty = 0;
        while (row(methods, loyalty) == null || row(methods, loyalty).findViewById(R.id.checkbox_loyalty) == null) {
            loyalty++;
        }
        ((CheckBox) row(methods, loyalty).findViewById(R.id.checkbox_loyalty)).setChecked(true);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OtpDialog") != null
                && ShopBackend.store().lastOtp("9876543210") != null);
        DialogFragment otp = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OtpDialog");
        // Lets the OTP dialog finish showing before the code is typed.
        settle(200);
        ((EditText) otp.getDialog().findViewById(R.id.search_edit_text)).setText(ShopBackend.store().lastOtp("9876543210"));
        otp.getDialog().findViewById(R.id.search_go_button).performClick();
        waitFor(() -> !before.equals(payable(methods)));

        assertTrue(before + " -> " + payable(methods), !before.equals(payable(methods)));
        // Once the points apply, the loyalty row also shows the remaining amount to pay.
        assertEquals(View.VISIBLE, row(methods, loyalty).findViewById(R.id.txvRemainingPayable).getVisibility());
    }

    @Test
    public void theOverviewAddsCashOnDeliverysCharge() throws Exception {
        RecyclerView methods = openPayment();
        String before = payable(methods);

        choose(methods, "Cash on Delivery");
        waitFor(() -> !before.equals(payable(methods)));

        assertEquals(before + " -> " + payable(methods), 49.0, amount(payable(methods)) - amount(before), 0.001);
    }

    /**
     * Keeps only digits and dots, then drops one leading dot left by a currency prefix: "Rs.
     * 1,798" becomes ".1798", then "1798", which parses to 1798.0.
     */
    private static double amount(String shown) {
        return Double.parseDouble(shown.replaceAll("[^0-9.]", "").replaceAll("^\\.", ""));
    }
}
