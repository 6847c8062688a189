/*
 * Shows a bottom-sheet-styled dialog filled from a parcelled CVVDialogArguments stored under the
 * "ARGUMENTS" key, and closes itself when a DONE_EVENT is dispatched. The listener is added on
 * bind and removed on unbind, so the dialog reacts only while its view is bound.
 */
package com.zenroro.b2b.checkout.payment.upi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class UPIDialog extends MViewDialog<UPIDialogView> implements EventListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Class<UPIDialogView> getViewClass() {
        return UPIDialogView.class;
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT",this);
    }

    @Override
    protected void onBindView() {
        CVVDialogArguments arg=  getArguments().getParcelable("ARGUMENTS");

        getview().populate(arg);

        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT",this);
    }


    @Override
    public void onEvent(Event event) {
        // Any event dismisses the dialog, since DONE_EVENT is the only type this dialog registers
        // for.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard 100 ms after resume rather than during it.
        getView().postDelayed(() ->{
            showKeyBoard();
        },100);

    }


}
