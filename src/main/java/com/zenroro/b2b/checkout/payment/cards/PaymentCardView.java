/*
 * Shows one saved card in the payment list on top of DebitCardView, adding a CVV text and show and
 * hide controls. bindTransform fills the card face and stores the card in a reusable click event,
 * so a CVV tap dispatches the most recently bound card.
 */
package com.zenroro.b2b.checkout.payment.cards;

import com.nnnow.arvind.R;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.myaccount.paymentmethods.DebitCardView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class PaymentCardView extends DebitCardView {
    /**
     * Created once per view and reused; its extras keep the last bound card and the request action
     * between clicks.
     */
    private CoreEvent cvvClickEvent = new CoreEvent("CVV_CLICK_EVENT", new Bundle());
    @BindView(R.id.cvv)
    CustomTextView cvv;

    public PaymentCardView(View view) {
        super(view);
    }

    public void hide() {
        // Uses GONE, so the hidden card takes no layout space.
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void bindTransform(CardTransform cardTransform) {
        cvvClickEvent.getmExtra().putParcelable("DATA", cardTransform);
        setCardHolderName(cardTransform.getCardHoldersName());
        setCardImageResource(cardTransform.getBankTypeResourceId());
        setCardNumber(cardTransform.getCardNumberMorphed());
        setValidThru(cardTransform.getExpiryText());
    }

    public void setCvvText(final String cvvText) {
        cvv.setText(cvvText);
    }

    /**
     * Optional lets binding succeed on layouts that lack the CVV views.
     */
    @OnClick
    @Optional
    void onCVVClick() {
        cvvClickEvent.getmExtra().putInt("REQUEST_ACTION", 2);
        APPNucleus.getmDispatcher().dispatchEvent(cvvClickEvent);
    }

}
