/*
 * Drives the contact form the way a user does: the screen opens with a topic in its intent, the
 * name, email, phone and message fields are filled, and submit is pressed. A good form stores one
 * message, shows a thanks toast and closes the screen. Bad fields each show their own error, and
 * nothing is stored. A backend error keeps the form open and shows an error toast.
 */
package com.zenroro.b2b.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.nnnow.arvind.R;
import com.zenroro.b2b.shopastore.StoresTestBase;
import com.zenroro.b2b.views.CustomTextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shop.backend.ShopBackend;

public class ContactUsActivityTest extends StoresTestBase {

    /**
     * The topic goes in under the ARGUMENTS extra, and the first test finds it again as the stored
     * message's helpCategory.
     */
    private ContactUsActivity open(String topic) {
        Intent intent = new Intent(app, ContactUsActivity.class);
        intent.putExtra("ARGUMENTS", topic);
        return Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
    }

    /**
     * Each field sits in its own holder, and every holder calls its text box input_layout, so the
     * holder's id picks the field.
     */
    private static CustomTextInputLayout field(ContactUsActivity activity, int holder) {
        return activity.findViewById(holder).findViewById(R.id.input_layout);
    }

    /**
     * The name is the same every time and is never refused; only the email and phone change
     * between tests, and a test overwrites the message when it needs it empty.
     */
    private static void fill(ContactUsActivity activity, String email, String phone) {
        field(activity, R.id.name_holder).getEditText().setText("Asha Rao");
        field(activity, R.id.email_holder).getEditText().setText(email);
        field(activity, R.id.phone_holder).getEditText().setText(phone);
        field(activity, R.id.input_holder).getEditText().setText("Where is my parcel?");
    }

    @Test
    public void aValidMessageReachesCustomerCareWithItsTopic() {
        ContactUsActivity activity = open("Order ID : 1001");
        fill(activity, "asha@shop.in", "9876543210");
        activity.findViewById(R.id.submit_button).performClick();
        // The send runs in the background, so the test waits for the screen to finish before it
        // reads the backend's first stored message.
        waitFor(activity::isFinishing);

        JsonObject message = ShopBackend.store().messages.get(0);
        assertEquals("Order ID : 1001", message.get("helpCategory").getAsString());
        assertEquals("9876543210", message.get("mobileNumber").getAsString());
        assertEquals("Where is my parcel?", message.get("message").getAsString());
        assertEquals("Thanks, we will get back to you within 24 hours", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongFieldsShowTheirErrorsAndNothingIsSent() {
        ContactUsActivity activity = open("");
        // Only the name passes here, and the message is cleared next, so three fields fail
        // together; the errors are read right after the click, with no wait.
        fill(activity, "asha@shop", "1234567890");
        field(activity, R.id.input_holder).getEditText().setText("");
        activity.findViewById(R.id.submit_button).performClick();

        assertEquals("Enter a valid Email address, please.", field(activity, R.id.email_holder).getError().toString());
        assertEquals("Enter a valid 10-digit Phone Number, please.", field(activity, R.id.phone_holder).getError().toString());
        assertEquals("Please write your message", field(activity, R.id.input_holder).getError().toString());
        assertEquals(null, field(activity, R.id.name_holder).getError());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_message).getVisibility());
        assertTrue(ShopBackend.store().messages.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedSendKeepsTheForm() {
        // The failure is set before the screen opens, so the send is the call that gets the 500
        // answer.
        ShopBackend.fail("/m/mobapi/contactus", 500);
        ContactUsActivity activity = open("");
        fill(activity, "asha@shop.in", "9876543210");
        activity.findViewById(R.id.submit_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Sorry! something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_holder).getVisibility());
    }
}
