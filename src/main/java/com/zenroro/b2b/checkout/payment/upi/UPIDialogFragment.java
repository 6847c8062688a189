/*
 * Shows a bottom-sheet styled dialog that collects input through UPIDialogView and closes itself
 * whenever a "DONE_EVENT" is dispatched. Binding reads the arguments, fills the view and registers
 * this fragment with the app dispatcher. Unbinding removes the listener, so the two calls stay
 * paired. Each resume posts a 100 ms delayed call on the root view that shows the soft keyboard.
 */
package com.zenroro.b2b.checkout.payment.upi;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.core.dialog.MViewDialog;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class UPIDialogFragment extends MViewDialog<UPIDialogView> implements EventListener {

    @Override
    public Class<UPIDialogView> getViewClass() {
        return UPIDialogView.class;
    }

    @Override
    protected void onBindView() {
        // The bundle must hold the parcelable under "ARGUMENTS", and UPIDialogView casts it again
        // to UPIDialogArguments, so callers have to pass that subtype.
        CVVDialogArguments arguments = (CVVDialogArguments) getArguments().getParcelable("ARGUMENTS");
        getview().populate(arguments);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // Any event of the registered type closes the dialog, and its contents are ignored.
        dismiss();
    }

    private void showKeyboardAfterDelay() {
        showKeyBoard();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                UPIDialogFragment.this.showKeyboardAfterDelay();
            }
        }, 100);
    }

}
