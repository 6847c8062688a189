/*
 * CVVDialog shows the CVV entry view as a bottom-sheet-styled dialog, filled from the
 * CVVDialogArguments in "ARGUMENTS". While the view is bound it listens on the global dispatcher,
 * and any "DONE_EVENT" closes it; the listener is removed on unbind.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class CVVDialog extends MViewDialog<CVVDialogView> implements EventListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Class<CVVDialogView> getViewClass() {
        return CVVDialogView.class;
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    protected void onBindView() {
        getview().populate((CVVDialogArguments) getArguments().getParcelable("ARGUMENTS"));
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // The event contents are ignored; every "DONE_EVENT" dismisses the dialog.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 100 ms after resume before showing the keyboard, which gives the view a moment to
        // settle before input starts.
        getView().postDelayed(() -> showKeyBoard(), 100);
    }
}
