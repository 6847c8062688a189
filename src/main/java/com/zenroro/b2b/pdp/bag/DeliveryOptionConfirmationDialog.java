/*
 * A confirmation dialog that listens for CLOSE_EVENT only while its view is bound; registration in
 * onBindView is paired with removal in onUnbindView. Any close event dismisses the dialog. When
 * the event's TYPE extra equals the positive button id, it also dispatches INITIATE_CHECKOUT_EVENT
 * to start checkout.
 */
package com.zenroro.b2b.pdp.bag;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class DeliveryOptionConfirmationDialog extends MViewDialog<DeliveryOptionConfirmationDialogView> implements EventListener {


    @Override
    public Class<DeliveryOptionConfirmationDialogView> getViewClass() {
        return DeliveryOptionConfirmationDialogView.class;
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        // update arguments
        getview().update(getArguments());
    }

    @Override
    public void onEvent(Event event) {
        // Dismissal happens for every close event, including a negative choice. Only the positive
        // button id also triggers checkout.
        dismiss();
        if (((CoreEvent) event).getmExtra().getInt("TYPE") == R.id.positive_button) {
            final CoreEvent coreEvent = new CoreEvent("INITIATE_CHECKOUT_EVENT", null);
            APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
        }
    }
}
