/*
 * Asks for a card's CVV: init wraps the inflated layout in a CVVInputView with a phone keypad,
 * then populate fills the card number, title, button text and input rules from CVVDialogArguments.
 * populate needs init to have run first, since it writes into inputView. The input's done event
 * carries the place-order flag and request type as extras. A click dispatches one fixed
 * secondary-action event through the app dispatcher.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.text.InputFilter;
import android.text.InputType;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class CVVDialogView extends BaseView {

    final CoreEvent secondaryActionEvent = new CoreEvent("SECONDARY_ACTION_EVENT", null);
    protected CVVInputView inputView;
    @BindView(R.id.card_number)
    CustomTextView cardNumber;
    @BindView(R.id.cta_done)
    CustomTextView secondaryCta;
    @BindView(R.id.txt_title)
    CustomTextView titleView;
    int maxDigits;

    public CVVInputView getInputView() {
        return inputView;
    }

    public CustomTextView getSecondaryCta() {
        return secondaryCta;
    }

    public void populate(CVVDialogArguments arguments) {
        maxDigits = arguments.getMaxDigits();
        inputView.minLength = maxDigits;
        inputView.requiredMessage = arguments.getEmptyError();
        cardNumber.setText(arguments.getCardNumber());

        // A zero or negative maximum adds no length filter, so the field's length is not capped. A
        // maximum of 3 stops typing after three characters.
        if (arguments.getMaxDigits() > 0) {
            inputView.getSearchField()
                    .setFilters(new InputFilter[]{new InputFilter.LengthFilter(arguments.getMaxDigits())});
        }
        inputView.getDoneEvent().getmExtra().putBoolean("PROCEEDS_TO_PLACE_ORDER",arguments.isProccedToPlaceOrder());
        inputView.getDoneEvent().getmExtra().putInt("TYPE",arguments.getRequestType());
        inputView.focusSearchField();

        secondaryCta.setText(arguments.getSecondaryCta());
        titleView.setText(arguments.getTitle());
        inputView.inputParam = arguments.getParam();
        // setHint changes the param object taken from the arguments. It has to run before
        // applyInputParam so that the hint is shown.
        if (arguments.getHint() != null) inputView.inputParam.setHint(arguments.getHint());
        inputView.applyInputParam();
    }

    @Override
    protected int getLayout() {
        return R.layout.payment_cvv_dialog_layout;
    }

    @Override
    protected void init() {
        super.init();
        inputView = new CVVInputView(view);
        // The phone input type brings up a numeric keypad for entering digits.
        inputView.getSearchField().setInputType(InputType.TYPE_CLASS_PHONE);
    }


    @OnClick
    void onClick() {
        APPNucleus.getmDispatcher().dispatchEvent(secondaryActionEvent);
    }

}
