/*
 * Drives the return and cancel flow for one order item from start to finish under Robolectric.
 * Each test opens ReturnActivity the way an order's details would, then steps through its
 * fragments: the reason step, a method step for returns, the refund step, and a confirmation
 * dialog whose done button closes the screen with RESULT_OK. step reads the activity's current
 * fragment. The selected state of next is the check that the current step may advance. After
 * finishing, each test re-reads the item's status from the backend's order details to confirm the
 * request took effect.
 */
package com.zenroro.b2b.returns.reason;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.myorder.OrdersTestBase;
import com.zenroro.b2b.returns.ReturnActivity;
import com.zenroro.b2b.returns.refund.RefundFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import account.AuthManager;
import shop.backend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class ReturnActivityTest extends OrdersTestBase {

    /** The return or cancel screen as an order's details open it: its button on the order's first item. */
    private ReturnActivity openFromOrder(String orderId, int button) {
        // The button id decides whether the screen opens for a cancel or for a return of the
        // order's first item.
        return start(ReturnActivity.class, openedFromOrder(orderId, button));
    }

    private static AtomicFragment step(ReturnActivity activity) {
        return activity.getmFragmentManager().getCurrentFragment();
    }

    private static void pickFirstReason(ReturnActivity activity) {
        ReasonFragment reasons = (ReasonFragment) step(activity);
        // Waits for view state 3 before touching the spinner. The failing test instead waits for
        // state 2 while the returns call is made to fail.
        waitFor(() -> reasons.getview().getViewState().getState() == 3);
        // The mask over the spinner takes the click that opens the popup, and the first entry is
        // then chosen.
        click(activity.findViewById(R.id.return_reason_spinner_mask));
        reasons.getview().spinnerPopup.performItemClick(0);
        // Idling the main looper lets the selection's posted work run before the caller checks
        // next.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View next(ReturnActivity activity) {
        return activity.findViewById(R.id.next_button);
    }

    /** The last step: sends the request, then its done button closes the screen. */
    private static String finish(ReturnActivity activity) {
        click(next(activity));
        // The tag must match the one the dialog is shown under, spelling included; otherwise done
        // is null and the poll below throws.
        DialogFragment done = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ReturnInitate");
        // The title is read by polling for non-empty text, because it is not set at the moment the
        // dialog is found.
        waitFor(() -> ((TextView) done.getView().findViewById(R.id.title)).getText().length() > 0);
        String title = ((TextView) done.getView().findViewById(R.id.title)).getText().toString();
        click(done.getView().findViewById(R.id.done_button));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return title;
    }

    private static String itemStatus(String orderId) throws IOException {
        // Only the first item of the first consignment is read, matching the item whose button
        // openFromOrder uses.
        return orderDetails(orderId).getConsignments().get(0).getItems().get(0).getItemStatus().getName();
    }

    @Test
    public void cancelsAConfirmedItemWithAReason() throws IOException {
        String orderId = addOrder("NN950", "CONFIRMED");
        ReturnActivity activity = openFromOrder(orderId, R.id.product_cancel);
        pickFirstReason(activity);
        assertTrue(next(activity).isSelected());
        click(next(activity));
        // For a cancel, next leads straight from the reasons to the refund step, with no method
        // step in between.
        assertTrue(step(activity) instanceof RefundFragment);

        assertEquals("Cancellation Initiated!", finish(activity));
        assertEquals("CANCELLED", itemStatus(orderId));
    }

    @Test
    public void returnsADeliveredCashOnDeliveryItemByPickupWithANewBankAccount() throws IOException {
        String orderId = deliveredOrderId();
        ReturnActivity activity = openFromOrder(orderId, R.id.product_return);
        pickFirstReason(activity);
        click(next(activity));
        RecyclerView methods = step(activity).getView().findViewById(R.id.list_view);
        // Two method rows are expected, and row 0 is the pickup option, which the test confirms by
        // its title.
        waitFor(() -> methods.getChildCount() == 2);
        assertEquals("Pick up from my address", ((TextView) methods.getChildAt(0).findViewById(R.id.return_method_title)).getText().toString());
        click(methods.getChildAt(0));
        click(next(activity));

        RefundFragment refund = (RefundFragment) step(activity);
        assertFalse(next(activity).isSelected()); // a cash-on-delivery refund needs a bank account
        click(refund.getView().findViewById(R.id.add_neft_btn_1));
        DialogFragment form = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddNeftDialog");
        // The account number is entered twice to match its confirmation field, and the IFSC here
        // is well formed, so the dialog accepts the form and adds one account row.
        fill(form.getView(), "Asha Rao", "Canara Bank", "123456789012", "Residency Road", "CNRB0000123");
        click(form.getView().findViewById(R.id.done_button));
        RecyclerView accounts = refund.getView().findViewById(R.id.list_view);
        waitFor(() -> accounts.getChildCount() == 1);
        assertTrue(next(activity).isSelected());

        assertEquals("Return Initiated!", finish(activity));
        assertEquals("RETURN_REQUESTED", itemStatus(orderId));
    }

    @Test
    public void aFailedStepIsRetriedAndBankAccountsAreCheckedAndRemoved() throws IOException {
        // The returns path fails first so the reason step shows its error and retry button. The
        // backend is then reset and an account is saved through the API before retrying, so the
        // refund step opens with one account listed.
        ShopBackend.fail("/returns/v2", 500);
        ReturnActivity activity = openFromOrder(deliveredOrderId(), R.id.product_return);
        ReasonFragment reasons = (ReasonFragment) step(activity);
        waitFor(() -> reasons.getview().getViewState().getState() == 2);
        ShopBackend.reset();
        signIn();
        APPNucleus.getUiAPIClient().returnNeft(AuthManager.getInstance().getAccessToken(), new ReturnNeftRequest(
                "Asha Rao", "Canara Bank", "SA", "Residency Road", "123456789012", "CNRB0000123", false)).execute();
        click(activity.findViewById(R.id.retry_button));
        pickFirstReason(activity);
        click(next(activity));
        RecyclerView methods = step(activity).getView().findViewById(R.id.list_view);
        waitFor(() -> methods.getChildCount() == 2);
        // Row 1 is the other of the two methods, unlike the pickup row chosen in the previous
        // test.
        click(methods.getChildAt(1));
        click(next(activity));

        RefundFragment refund = (RefundFragment) step(activity);
        RecyclerView accounts = refund.getView().findViewById(R.id.list_view);
        waitFor(() -> accounts.getChildCount() == 1);
        click(refund.getView().findViewById(R.id.add_neft_btn_2));
        DialogFragment form = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddNeftDialog");
        fill(form.getView(), "Asha Rao", "Canara Bank", "123456789099", "Residency Road", "NOT-AN-IFSC");
        click(form.getView().findViewById(R.id.done_button));
        // After done with a malformed IFSC the dialog is still added, and close_button then
        // dismisses it without adding an account.
        assertTrue(form.isAdded()); // the form names the bad IFSC and stays
        click(form.getView().findViewById(R.id.close_button));

        // Removing the only account empties the list, and next turns off again, as it was before
        // an account was added in the previous test.
        click(accounts.getChildAt(0).findViewById(R.id.acc_remove));
        waitFor(() -> accounts.getChildCount() == 0);
        assertFalse(next(activity).isSelected());
    }

    private static void fill(View form, String name, String bank, String account, String branch, String ifsc) {
        ((TextView) form.findViewById(R.id.acc_holder_name_text)).setText(name);
        ((TextView) form.findViewById(R.id.acc_bank_name_text)).setText(bank);
        ((TextView) form.findViewById(R.id.acc_number_text)).setText(account);
        ((TextView) form.findViewById(R.id.acc_number_confirm_text)).setText(account);
        ((TextView) form.findViewById(R.id.acc_branch_name_text)).setText(branch);
        ((TextView) form.findViewById(R.id.acc_ifsc_text)).setText(ifsc);
        // Also picks savings as the account type.
        click(form.findViewById(R.id.radioSavings));
    }
}
