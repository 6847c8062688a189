/*
 * Shows the exchange confirmation dialog and turns its dismissal into finishing the host activity
 * with a success result. Dismissing dispatches CLOSE_EVENT_CONFIRMATION through the shared
 * dispatcher. The fragment listens for that event only between onResume and onPause. On the event
 * it sets RESULT_OK, pops the host's back stack when the host is an ExchangeActivity, and finishes
 * the activity.
 */
package app.exchange.confirm;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenroro.b2b.exchange_order.ExchangeActivity;
import com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation.ExchangeConfirmationView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MVDialogFragment;

public class ExchangeConfirmationController extends MVDialogFragment<ExchangeConfirmationView> {


    @Override
    public Class<ExchangeConfirmationView> getViewClass() {
        return ExchangeConfirmationView.class;
    }

    @Override
    protected void onBindView() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT_CONFIRMATION", null));
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("CLOSE_EVENT_CONFIRMATION")) {
            // The result is set before either finish call, so the caller gets RESULT_OK on both
            // paths.
            getActivity().setResult(Activity.RESULT_OK);
            try {
                ((ExchangeActivity) getActivity()).getmFragmentManager().popBackStack();
                getActivity().finish();
            } catch (ClassCastException | NullPointerException npe) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so each resume adds the listener once and each
        // pause drops it.
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT_CONFIRMATION", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT_CONFIRMATION", this);

    }
}
