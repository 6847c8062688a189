/*
 * Shows the card guideline bottom sheet as a dialog in the bottom-sheet style, and closes it on
 * any event delivered to it as a listener.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.dialog.MViewDialog;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class CardGuidelineInfoDialogFragment extends MViewDialog<CardGuidelineInfoView> implements EventListener {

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
    public void onEvent(Event event) {
        // Allowing state loss lets the dismiss run even after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    protected void onUnbindView() {

    }
}
