/*
 * Shows a bottom-sheet dialog for CVV entry, filled from the ARGUMENTS parcelable, and dismisses
 * it when a DONE_EVENT is dispatched. The listener is added on bind and removed on unbind. The
 * keyboard is requested shortly after the dialog resumes.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.dialog.MViewDialog;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class CvvDialogFragment extends MViewDialog<CVVDialogView> implements EventListener {

    private void focusInputAfterShow() {
        showKeyBoard();
    }

    @Override
    public Class<CVVDialogView> getViewClass() {
        return CVVDialogView.class;
    }

    @Override
    protected void onBindView() {
        // Requires an ARGUMENTS parcelable in the fragment arguments.
        getview().populate((CVVDialogArguments) getArguments().getParcelable("ARGUMENTS"));
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onEvent(Event event) {
        this.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The short delay lets the dialog appear before the keyboard is requested.
        getView().postDelayed(this::focusInputAfterShow, 100);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }
}
