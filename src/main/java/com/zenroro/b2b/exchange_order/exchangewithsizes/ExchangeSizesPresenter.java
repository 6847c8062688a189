/*
 * Submits an exchange request through MailTriggerInteractor on the IO scheduler and shows its
 * progress in the view. Progress appears on start, and on failure it is hidden and the error
 * message is shown as a toast. On completion it dispatches EXCHANGE_SUCCESS with an empty Bundle
 * through the app dispatcher.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateResponse;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;
import app.core.AppUtils;

import rx.schedulers.Schedulers;

public class ExchangeSizesPresenter extends ProcessorPresenter<ExchangeFragmentView, ExchangeInitiateResponse, MailTriggerExchangeRequest, MailTriggerInteractor> {
    public static final String EXCHANGE_SUCCESS = "EXCHANGE_SUCCESS";

    @Override
    protected void createInteractor(MailTriggerExchangeRequest requestParameter) {
        interactor = new MailTriggerInteractor(requestParameter, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress();
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // These callbacks act only while a view is attached; if it is detached, there is no
        // progress change, no toast and no success event.
        if (didViewAttached()) {
            getView().hideProgress();
            AppUtils.showShortToast(errorMessage);
        }

    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
            CoreEvent coreEvent = new CoreEvent(EXCHANGE_SUCCESS, new Bundle());
            APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
        }
    }
}
