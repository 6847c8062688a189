/*
 * Looks up the type and bank of a card from the digits typed into the add-card dialog, then hands
 * the finished card to the rest of the app. Dispatcher events reach onEvent only while the
 * presenter is resumed. A changed number starts a look-up through the inherited load. The done
 * event either sends the card at once or marks a submit as pending. The inherited processor then
 * calls onComplete or onFail, which update the shown bank code and send any pending card through
 * notifyCardAdded.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import com.zenroro.b2b.checkout.payment.cards.business.CardTypeResponse;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import com.zenroro.b2b.checkout.payment.cards.business.CardTypeResolveInteractor;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import rx.schedulers.Schedulers;

public class AddCardPresenter extends ProcessorPresenter<AddCardDialogView, CardTypeResponse, String, CardTypeResolveInteractor> {

    /**
     * Kept by createInteractor so that retry repeats the last look-up with the same digits.
     */
    String lastRequestParams;
    /* the bin of the card being edited: no look-up while the number keeps it */
    String cardBin;
    /**
     * Set when the user finishes while a look-up is running or still needed. The next onComplete
     * or onFail clears it and sends the card, so the card goes out once.
     */
    boolean submitPending;

    /**
     * Fills the view's card transform from the look-up result. With no result it falls back to the
     * card type as bank code and to CREDIT_CARD as type code. The close event goes out before the
     * card-added event, which carries the transform under DATA.
     */
    private void notifyCardAdded() {
        CardTransform transform = getView().cardTransform;
        if (getResult() != null) {
            if (getResult().paymentTypeInfo != null)
                transform.setBankCode(getResult().paymentTypeInfo.bankCode);
            transform.setTypeCode(getResult().typeCode);
            if (getResult().paymentTypeInfo != null)
                transform.setCardType(getResult().paymentTypeInfo.bankCode);
            transform.setBinNumber(getResult().binNumber);
        } else {
            if (transform.getBankCode() == null)
                transform.setBankCode(getView().cardTransform.getCardType());
            if (!transform.hasTypeCode())
                transform.setTypeCode("CREDIT_CARD");
        }
        CoreEvent event = new CoreEvent("CARD_ADDED_EVENT", new Bundle());
        event.getmExtra().putParcelable("DATA", getView().cardTransform);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected void createInteractor(String params) {
        lastRequestParams = params;
        interactor = new CardTypeResolveInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (didViewAttached() && getResult().paymentTypeInfo != null)
            getView().formView.showBankCode(getResult().paymentTypeInfo.bankCode);
        if (submitPending) {
            submitPending = false;
            notifyCardAdded();
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        String params;
        if (event.getType().equals("CARD_NUMBER_CHANGED_EVENT")) {
            params = ((CoreEvent) event).getmExtra().getString("DATA");
            // Skips the look-up when these digits were already requested or equal cardBin.
            if (params.equals(requestParams)) return;
            if (params.equals(cardBin)) return;
        } else if (!event.getType().equals("DONE_EDIT_EVENT")) {
            if (event.getType().equals("RESET_BIN_PARAMS"))
                requestParams = "";
            return;
        } else {
            // A look-up is still running, so its callback sends the card instead of sending stale
            // data now.
            if (isBusy()) {
                submitPending = true;
                getView().showProgressWithoutMessage();
                return;
            } else if (!getView().cardTransform.hasTypeCode()) {
                submitPending = true;
                getView().showProgressWithoutMessage();
                // No type code yet, so the last requested digits are looked up again and the card
                // is sent when that ends.
                params = requestParams;

            } else {
                notifyCardAdded();
                return;
            }
        }
        load(params);
    }

    @Override
    protected void onFail(int code, String message) {
        // The pending card is sent before the codes below are cleared.
        if (submitPending) {
            submitPending = false;
            notifyCardAdded();
        }
        if (didViewAttached()) {
            CardTransform transform = getView().cardTransform;
            if (transform != null) {
                transform.setBankCode(null);
                transform.setTypeCode(null);
                getView().formView.showBankCode(null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CARD_NUMBER_CHANGED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EDIT_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RESET_BIN_PARAMS", this);
        APPNucleus.getmDispatcher().removeEventListener("SAVE_CARD_INFO_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removals in onPause, so events are handled only while resumed.
        APPNucleus.getmDispatcher().addEventListener("CARD_NUMBER_CHANGED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EDIT_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RESET_BIN_PARAMS", this);
        APPNucleus.getmDispatcher().addEventListener("SAVE_CARD_INFO_CLICK", this);
    }

    @Override
    protected void retry() {
        load(lastRequestParams);
    }
}
