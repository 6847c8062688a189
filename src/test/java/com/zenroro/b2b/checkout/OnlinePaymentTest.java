/*
 * Places orders with each online method of the payment step and follows the hand-off to whichever
 * gateway activity the checkout starts, checking the request carried in its ARGUMENTS extra.
 * Gateway screens are built by Robolectric from the started intent. Their outcome, or the answer
 * of the app or screen they start in turn, is relayed back with receiveResult, the path
 * onActivityResult takes on a device. Backend behaviour such as the gateway choice or a failing
 * endpoint is set through ShopBackend before the step is opened. Unpaid outcomes end with the
 * step's error row and a Pending order in the backend's store.
 */
package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivity;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRalleRel;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPay;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPayArguments;
import com.zenroro.b2b.checkout.payment.gateway.phonepe.PaymentActivityPhonePeArguments;
import com.zenroro.b2b.checkout.payment.gateway.phonepe.PaymentActivityPhonepe;
import com.zenroro.b2b.checkout.payment.netbanking.NetBankingDialog;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.checkout.payment.upi.UPIDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.rallerel.merchantsdk.snapmintsdk.NewCheckoutWebViewActivity;
import com.razorpay.Razorpay;

import shop.backend.ShopBackend;

/**
 * The online payments of the payment step, as the customer makes them: the order is placed and the gateway that the
 * backend's answer names (PayU's payment page for cards and net banking) gets its request; the gateway answers
 * unpaid, and the payment step shows the failure with the methods to pay again.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentTest extends PaymentStepTestBase {

    /** The payment page opened as the app opens it; PayU sends the customer to the failure page, unpaid. */
    private void payUnpaid(Intent gatewayIntent) {
        // The gateway is built from the very intent the checkout started, so it reads the same
        // arguments the callers' assertions inspected.
        ActivityController<PaymentActivity> gateway = Robolectric.buildActivity(PaymentActivity.class, gatewayIntent).setup();
        WebView page = gateway.get().findViewById(R.id.payment_web_view);
        // Feeding the failure URL to the page's client through onPageStarted is how the page is
        // made to report failure; the activity has to finish on it, as the next line checks.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://www.shop.example/payment/confirmation/failure", null);
        assertTrue(gateway.get().isFinishing());
        // The code and data the gateway set before finishing go back to the checkout, so the
        // checkout itself decides how to show the failure.
        shadowOf(activity).receiveResult(gatewayIntent, shadowOf(gateway.get()).getResultCode(),
                shadowOf(gateway.get()).getResultIntent());
        gateway.pause().stop().destroy();
    }

    @Test
    public void aSavedCardPaysWithItsCvvAtTheGatewayAndAnUnpaidOrderCanBePaidAgain() throws Exception {
        RecyclerView methods = openPayment();
        activity.findViewById(R.id.check_out_button).performClick();
        // Placing the order with a saved card first asks for its CVV in a dialog added to the
        // activity's fragment manager under the tag CVVDialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CVVDialog") != null);
        DialogFragment cvv = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CVVDialog");
        // Runs 200 ms of the main looper so the dialog's content is in place before its fields are
        // read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(activity.getString(R.string.cvv_hint), ((EditText) cvv.getDialog().findViewById(R.id.search_edit_text)).getHint().toString());
        ((EditText) cvv.getDialog().findViewById(R.id.search_edit_text)).setText("123");
        // The dialog's go button confirms the CVV, after which the checkout starts the gateway.
        cvv.getDialog().findViewById(R.id.search_go_button).performClick();
        Intent gatewayIntent = nextStarted();

        assertEquals(PaymentActivity.class.getName(), gatewayIntent.getComponent().getClassName());
        String request = ((PaymentActivityArguments) gatewayIntent.getParcelableExtra("ARGUMENTS")).getPostData();
        // The post data must carry both the saved card's token and the CVV typed above.
        assertTrue(request, request.contains("store_card_token=tok-visa-1111") && request.contains("ccvv=123"));

        payUnpaid(gatewayIntent);
        // After the unpaid answer, the first row of the method list turns into the failure
        // message.
        waitFor(() -> shows(row(methods, 0), activity.getString(R.string.error_msg)));
        assertEquals(activity.getString(R.string.error_msg), ((TextView) row(methods, 0).findViewById(R.id.errorString)).getText());
        // The customer's first stored order stays Pending: it was placed but not paid.
        assertEquals("Pending", ShopBackend.store().user(EMAIL).orders.get(0).get("paymentStatus").getAsString());
        // More than three rows after the failure shows the methods are listed again for another
        // try.
        assertTrue(methods.getAdapter().getItemCount() > 3);
    }

    /** The dialog the payment step opened over its methods, once it shows. */
    private DialogFragment dialog(String tag) {
        // The method dialogs are children of the step fragment in content_frame, not of the
        // activity, so they are looked up in its child fragment manager.
        Fragment step = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        waitFor(() -> step.getChildFragmentManager().findFragmentByTag(tag) != null);
        // Idles the main looper once the fragment is found, so its dialog is created and shown
        // before the caller reads its views.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) step.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aBankChosenFromTheNetBankingListGoesToTheGateway() throws Exception {
        choose(openPayment(), "Net Banking");
        // The bank list is read from the dialog that choosing Net Banking opened, found by the
        // dialog class's name as its tag.
        RecyclerView banks = dialog(NetBankingDialog.class.getName()).getDialog().findViewById(R.id.list);
        for (int i = 0; i < banks.getAdapter().getItemCount(); i++) {
            // Rows not laid out come back null and are skipped; the first row showing the bank is
            // tapped and the loop ends, and if none shows it nothing is tapped and the request
            // check below fails.
            View bank = row(banks, i);
            if (bank != null && shows(bank, "ICICI Bank")) {
                bank.performClick();
                break;
            }
        }
        settle(1500);
        activity.findViewById(R.id.check_out_button).performClick();
        Intent gatewayIntent = nextStarted();

        assertEquals(PaymentActivity.class.getName(), gatewayIntent.getComponent().getClassName());
        String request = ((PaymentActivityArguments) gatewayIntent.getParcelableExtra("ARGUMENTS")).getPostData();
        // The request must name net banking as the mode and the chosen bank by its bank code.
        assertTrue(request, request.contains("pg=NB") && request.contains("bankcode=ICIB"));
    }

    /** Types the UPI id in the payment step's UPI list, under "other UPI id", and confirms it; the id's row. */
    private View enterUpiId(DialogFragment upi, String vpa) {
        RecyclerView options = upi.getDialog().findViewById(R.id.list);
        // Row 1 is the row for typing another UPI id; tapping it reveals its input, and the idle
        // lets that input appear before text is set.
        row(options, 1).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) row(options, 1).findViewById(R.id.input_text)).setText(vpa);
        // The done button submits the id for checking; row 1 is returned afterwards so callers can
        // read its error text.
        upi.getDialog().findViewById(R.id.upi_done_button).performClick();
        ShadowLooper.idleMainLooper();
        return row(options, 1);
    }

    /** Pays by UPI with a valid id: the order is placed and handed to Razorpay, the UPI gateway of the backend's answer. */
    private ActivityController<PaymentActivityRazorPay> payByUpi(DialogFragment upi) {
        // Each UPI test uses this same id, and the assertion below checks it reaches the gateway
        // unchanged as the vpa parameter.
        enterUpiId(upi, "asha@okbank");
        settle(1500);
        activity.findViewById(R.id.check_out_button).performClick();
        Intent gatewayIntent = nextStarted();

        assertEquals(PaymentActivityRazorPay.class.getName(), gatewayIntent.getComponent().getClassName());
        assertEquals("asha@okbank", ((PaymentActivityRazorPayArguments) gatewayIntent.getParcelableExtra("ARGUMENTS"))
                .getParam().get("vpa"));
        ActivityController<PaymentActivityRazorPay> gateway =
                Robolectric.buildActivity(PaymentActivityRazorPay.class, gatewayIntent).setup();
        // No input is given to the gateway here; the wait ends only when it finishes by itself,
        // after which its result code can be read.
        waitFor(() -> gateway.get().isFinishing());
        return gateway;
    }

    @Test
    public void aUpiIdIsCheckedAndAValidOneGoesToRazorpayWhichAnswersUnpaid() throws Exception {
        choose(openPayment(), "UPI");
        DialogFragment upi = dialog(UPIDialogFragment.class.getName());

        // An id with no at sign, such as asha, is refused in the row's error field, and the same
        // dialog is then used for the valid id.
        assertEquals(activity.getString(R.string.upi_error_message),
                ((TextView) enterUpiId(upi, "asha").findViewById(R.id.error_msg)).getText().toString());

        ActivityController<PaymentActivityRazorPay> gateway = payByUpi(upi);
        // RESULT_CANCELED is how the gateway reports the unpaid answer.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway.get()).getResultCode());
        gateway.pause().stop().destroy();
    }

    @Test
    public void aPaymentRazorpayConfirmsPaysTheOrderAndShowsItsConfirmation() throws Exception {
        choose(openPayment(), "UPI");
        // Must run before payByUpi so that it applies to the payment the gateway then makes.
        Razorpay.succeedNextPaymentForTest("pay_Q1w2e3");
        ActivityController<PaymentActivityRazorPay> gateway = payByUpi(dialog(UPIDialogFragment.class.getName()));

        assertEquals(Activity.RESULT_OK, shadowOf(gateway.get()).getResultCode());
        // The success result goes back to the checkout, which then starts the order confirmation
        // checked on the next line.
        shadowOf(activity).receiveResult(gateway.get().getIntent(), Activity.RESULT_OK,
                shadowOf(gateway.get()).getResultIntent());
        assertEquals(OrderConfirmationActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject order = ShopBackend.store().user(EMAIL).orders.get(0);
        // The order's status changes only after the hand-back, so Paid is awaited before the final
        // check.
        waitFor(() -> "Paid".equals(order.get("paymentStatus").getAsString()));
        assertEquals("Paid", order.get("paymentStatus").getAsString());
        gateway.pause().stop().destroy();
    }

    @Test
    public void aNewCardsNumberLooksUpItsScheme() throws Exception {
        choose(openPayment(), "Credit / Debit Card");
        // The card form dialog is found under the tag MyPaymentMethod among the step's child
        // fragments.
        Dialog form = dialog("MyPaymentMethod").getDialog();
        ImageView scheme = form.findViewById(R.id.card_icon);
        ((EditText) form.findViewById(R.id.card_number_input)).setText("4111 1111 1111 1111");
        // The scheme icon is set after the typed number is looked up, so the test waits for a
        // drawable before comparing.
        waitFor(() -> scheme.getDrawable() != null);

        // The icon must have been created from the Visa drawable resource, not just be any image.
        assertEquals(R.drawable.ic_visa, shadowOf(scheme.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aWalletPaysOnItsGatewaysPage() throws Exception {
        choose(openPayment(), "Wallets");
        settle(1500);
        activity.findViewById(R.id.check_out_button).performClick();
        Intent gatewayIntent = nextStarted();

        assertEquals(PaymentActivity.class.getName(), gatewayIntent.getComponent().getClassName());
        PaymentActivityArguments request = gatewayIntent.getParcelableExtra("ARGUMENTS");
        // A wallet payment opens the same web gateway activity titled with the wallet's name, and
        // its post data carries the transaction's order id.
        assertEquals("Paytm", request.getTitle());
        assertTrue(request.getPostData(), request.getPostData().contains("order_id=TXN"));
    }

    /** Hands the gateway's unpaid answer back to the payment step, which shows the failure above the methods to pay again. */
    private void showsTheFailure(RecyclerView methods, Intent gatewayIntent, Activity gateway) {
        // Shared by the tests whose gateway answers unpaid: the result must be RESULT_CANCELED,
        // the step must show the failure row, and the order must stay Pending.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        shadowOf(activity).receiveResult(gatewayIntent, Activity.RESULT_CANCELED, shadowOf(gateway).getResultIntent());
        waitFor(() -> shows(row(methods, 0), activity.getString(R.string.error_msg)));
        assertEquals("Pending", ShopBackend.store().user(EMAIL).orders.get(0).get("paymentStatus").getAsString());
    }

    @Test
    public void aUpiIdPaidThroughPhonePeIsCheckedByTheServerAndPolledUntilUnpaid() throws Exception {
        // Switches the backend's UPI gateway to PHONEPE before the step opens, so the order placed
        // below is routed to that gateway's activity.
        ShopBackend.store().gateway("UPI", "PHONEPE");
        RecyclerView methods = openPayment();
        choose(methods, "UPI");
        enterUpiId(dialog(UPIDialogFragment.class.getName()), "asha@okbank");
        settle(1500);
        activity.findViewById(R.id.check_out_button).performClick();
        Intent gatewayIntent = nextStarted();

        assertEquals(PaymentActivityPhonepe.class.getName(), gatewayIntent.getComponent().getClassName());
        String request = ((PaymentActivityPhonePeArguments) gatewayIntent.getParcelableExtra("ARGUMENTS")).getPhonepeParams();
        // The gateway's parameters are a JSON string that must carry the typed id as its vpa
        // field.
        assertTrue(request, request.contains("\"vpa\":\"asha@okbank\""));
        ActivityController<PaymentActivityPhonepe> gateway =
                Robolectric.buildActivity(PaymentActivityPhonepe.class, gatewayIntent).setup();
        // The gateway starts an outside app for a result; the next line identifies it by its
        // package name.
        ShadowActivity.IntentForResult phonePe = shadowOf(gateway.get()).getNextStartedActivityForResult();
        assertEquals("com.phonepe.app", phonePe.intent.getPackage());
        // A cancelled answer with no data is fed back to the gateway, as when the customer backs
        // out of that app.
        shadowOf(gateway.get()).receiveResult(phonePe.intent, Activity.RESULT_CANCELED, null);
        // Advances the main looper's clock by two minutes, running everything posted with a delay
        // up to then, so any delayed work the gateway queued runs without real waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        waitFor(() -> gateway.get().isFinishing());

        showsTheFailure(methods, gatewayIntent, gateway.get());
        gateway.pause().stop().destroy();
    }

    @Test
    public void aUpiIdPhonePesServerCheckRefusesIsNotTaken() throws Exception {
        ShopBackend.store().gateway("UPI", "PHONEPE");
        // The server's id check answers 400 in this test.
        ShopBackend.fail("/phonepe/validatevpa", 400);
        choose(openPayment(), "UPI");
        DialogFragment upi = dialog(UPIDialogFragment.class.getName());
        enterUpiId(upi, "asha@okbank");
        RecyclerView options = upi.getDialog().findViewById(R.id.list);

        // The refusal comes from the server, so the row's error text is awaited rather than read
        // at once; the dialog must still be added afterwards.
        waitFor(() -> activity.getString(R.string.upi_error_message)
                .equals(((TextView) row(options, 1).findViewById(R.id.error_msg)).getText().toString()));
        assertTrue(upi.isAdded());
    }

    @Test
    public void theEmiOptionGoesToSnapmintWhichAnswersUnpaid() throws Exception {
        RecyclerView methods = openPayment();
        choose(methods, "EMI without a card");
        settle(1500);
        activity.findViewById(R.id.check_out_button).performClick();
        Intent gatewayIntent = nextStarted();

        assertEquals(PaymentActivityRalleRel.class.getName(), gatewayIntent.getComponent().getClassName());
        ActivityController<PaymentActivityRalleRel> gateway =
                Robolectric.buildActivity(PaymentActivityRalleRel.class, gatewayIntent).setup();
        // The gateway starts a checkout screen from the imported merchant SDK for a result; its
        // data extra is a JSON string that must hold an order_id beginning with TXN.
        Intent checkout = shadowOf(gateway.get()).getNextStartedActivityForResult().intent;
        assertTrue(checkout.getStringExtra("data"), checkout.getStringExtra("data").contains("\"order_id\":\"TXN"));
        Activity snapmint = Robolectric.buildActivity(NewCheckoutWebViewActivity.class, checkout).setup().get();
        // Whatever result that screen set during setup is passed back to the gateway, which then
        // finishes with its own result for showsTheFailure to check.
        shadowOf(gateway.get()).receiveResult(checkout, shadowOf(snapmint).getResultCode(), shadowOf(snapmint).getResultIntent());

        showsTheFailure(methods, gatewayIntent, gateway.get());
        gateway.pause().stop().destroy();
    }
}
