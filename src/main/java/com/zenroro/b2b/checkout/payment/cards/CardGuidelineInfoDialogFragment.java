package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.dialog.BaseBottomSheetDialog;

import p8.BusEvent;
import p8.EventListener;

public class CardGuidelineInfoDialogFragment extends BaseBottomSheetDialog<CardGuidelineInfoView> implements EventListener {

    @Override
    public Class<CardGuidelineInfoView> getViewClass() {
        return CardGuidelineInfoView.class;
    }

    @Override
    protected void onBindView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onEvent(BusEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    protected void onUnbindView() {

    }
}
