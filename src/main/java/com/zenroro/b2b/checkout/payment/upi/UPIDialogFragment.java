package com.zenroro.b2b.checkout.payment.upi;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.core.dialog.BaseBottomSheetDialog;

import eventbus.EventBus;

import events.BusEvent;
import events.EventListener;

public class UPIDialogFragment extends BaseBottomSheetDialog<UPIDialogView> implements EventListener {

    @Override
    public Class<UPIDialogView> getViewClass() {
        return UPIDialogView.class;
    }

    @Override
    protected void onBindView() {
        CVVDialogArguments arguments = (CVVDialogArguments) getArguments().getParcelable("ARGUMENTS");
        getview().populate(arguments);
        EventBus.getInstance().register("DONE_EVENT", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    protected void onUnbindView() {
        EventBus.getInstance().unregister("DONE_EVENT", this);
    }

    @Override
    public void onEvent(BusEvent event) {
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
