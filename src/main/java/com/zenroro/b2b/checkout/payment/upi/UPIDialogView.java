/*
 * Fills the inherited CVV-style input dialog with UPI text: it sets up the shared input widget,
 * then sets a title and shows a message line.
 */
package com.zenroro.b2b.checkout.payment.upi;

import android.view.View;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogView;
import com.zenroro.b2b.views.CustomTextView;

public class UPIDialogView extends CVVDialogView {

    @BindView(R.id.txt_message)
    protected CustomTextView messageView;
    @BindView(R.id.txt_title)
    CustomTextView titleView;


    @Override
    public void populate(CVVDialogArguments args) {
        // The cast limits populate to UPIDialogArguments; any other CVVDialogArguments throws
        // ClassCastException here.
        UPIDialogArguments fargs = (UPIDialogArguments) args;
        inputView.inputParam = args.getParam();

        inputView.requiredMessage = args.getEmptyError();
        // These two extras ride on the input's done event, so its handler learns whether to
        // continue to order placement and which request type this was.
        inputView.getDoneEvent().getmExtra().putBoolean("PROCEEDS_TO_PLACE_ORDER", args.isProccedToPlaceOrder());
        inputView.getDoneEvent().getmExtra().putInt("TYPE", args.getRequestType());
        inputView.applyInputParam();

        titleView.setText(args.getTitle());

        messageView.setText(fargs.getMessage());
        messageView.setVisibility(View.VISIBLE);

        inputView.focusSearchField();
    }

    @Override
    protected void init() {
        super.init();
    }


}
