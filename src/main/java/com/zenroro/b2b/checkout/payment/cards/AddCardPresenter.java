package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import com.zenroro.b2b.checkout.payment.cards.business.CardTypeResponse;
import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;

import g8.CardBinInteractor;

import o8.EventBus;

import p8.BundleEvent;
import p8.BusEvent;

import rx.schedulers.Schedulers;

public class AddCardPresenter extends RetryPresenter<AddCardDialogView, CardTypeResponse, String, CardBinInteractor> {

    String lastRequestParams;
    boolean submitPending;

    private void notifyCardAdded() {
        CardTransform transform = getView().cardTransform;
        if (getResult() != null) {
            transform.setBankCode(getResult().paymentTypeInfo.bankCode);
            transform.setTypeCode(getResult().typeCode);
            transform.setCardType(getResult().paymentTypeInfo.bankCode);
            transform.setBinNumber(getResult().binNumber);
        } else {
            if (transform.getBankCode() == null)
                transform.setBankCode(getView().cardTransform.getCardType());
            if (!transform.hasTypeCode())
                transform.setTypeCode("CREDIT_CARD");
        }
        BundleEvent event = new BundleEvent("CARD_ADDED_EVENT", new Bundle());
        event.getBundle().putParcelable("DATA", getView().cardTransform);
        EventBus.getInstance().post(new BundleEvent("CLOSE_EVENT", null));
        EventBus.getInstance().post(event);
    }

    @Override
    protected void createInteractor(String params) {
        lastRequestParams = params;
        interactor = new CardBinInteractor(params, Schedulers.io(), getSubscriber());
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
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        String params;
        if (event.getName().equals("CARD_NUMBER_CHANGED_EVENT")) {
            params = ((BundleEvent) event).getBundle().getString("DATA");
            if (params.equals(requestParams)) return;
        } else if (!event.getName().equals("DONE_EDIT_EVENT")) {
            if (event.getName().equals("RESET_BIN_PARAMS"))
                requestParams = "";
            return;
        } else {
            if (isBusy()) {
                submitPending = true;
                getView().showProgressWithoutMessage();
                return;
            } else if (!getView().cardTransform.hasTypeCode()) {
                submitPending = true;
                getView().showProgressWithoutMessage();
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
        EventBus.getInstance().unregister("CARD_NUMBER_CHANGED_EVENT", this);
        EventBus.getInstance().unregister("DONE_EDIT_EVENT", this);
        EventBus.getInstance().unregister("RESET_BIN_PARAMS", this);
        EventBus.getInstance().unregister("SAVE_CARD_INFO_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register("CARD_NUMBER_CHANGED_EVENT", this);
        EventBus.getInstance().register("DONE_EDIT_EVENT", this);
        EventBus.getInstance().register("RESET_BIN_PARAMS", this);
        EventBus.getInstance().register("SAVE_CARD_INFO_CLICK", this);
    }

    @Override
    protected void retry() {
        load(lastRequestParams);
    }
}
