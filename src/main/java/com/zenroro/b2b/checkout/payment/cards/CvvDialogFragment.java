package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.dialog.BaseBottomSheetDialog;

import o8.EventBus;

import p8.BusEvent;
import p8.EventListener;

public class CvvDialogFragment extends BaseBottomSheetDialog<CVVDialogView> implements EventListener {

    private void focusInputAfterShow() {
        showKeyBoard();
    }

    @Override
    public Class<CVVDialogView> getViewClass() {
        return CVVDialogView.class;
    }

    @Override
    protected void onBindView() {
        getview().populate((CVVDialogArguments) getArguments().getParcelable("ARGUMENTS"));
        EventBus.getInstance().register("DONE_EVENT", this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onEvent(BusEvent event) {
        this.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().postDelayed(this::focusInputAfterShow, 100);
    }

    @Override
    protected void onUnbindView() {
        EventBus.getInstance().unregister("DONE_EVENT", this);
    }
}
