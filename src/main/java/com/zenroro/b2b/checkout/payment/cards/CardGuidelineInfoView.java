/*
 * Bottom sheet view that inflates the card guideline layout and returns its root view.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BottomSheetView;

public class CardGuidelineInfoView extends BottomSheetView {

    @Override
    protected int getLayout() {
        return R.layout.card_guideline_info_bottom_sheet;
    }

    @Override
    public View getView() {
        return view;
    }

}
