/*
 * Confirmation dialog for delivery options that listens for CLOSE_EVENT while bound, and any such
 * event dismisses it. When the event's TYPE equals the positive button's id, the dialog also
 * dispatches INITIATE_CHECKOUT_EVENT so another listener can start checkout.
 */
package app.bag.update;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.pdp.bag.DeliveryOptionConfirmationDialogView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class DeliveryOptionDialog extends MViewDialog<DeliveryOptionConfirmationDialogView> implements EventListener {

    @Override
    public Class<DeliveryOptionConfirmationDialogView> getViewClass() {
        return DeliveryOptionConfirmationDialogView.class;
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        // The dialog's arguments bundle is passed directly to the view to fill in the
        // confirmation.
        getview().showConfirmation(getArguments());
    }

    @Override
    public void onEvent(Event event) {
        dismiss();
        if (((CoreEvent) event).getmExtra().getInt("TYPE") == R.id.positive_button) {
            CoreEvent args = new CoreEvent("INITIATE_CHECKOUT_EVENT", null);
            APPNucleus.getmDispatcher().dispatchEvent(args);
        }
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }


}
