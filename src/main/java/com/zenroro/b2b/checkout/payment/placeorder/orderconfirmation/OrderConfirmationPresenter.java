/*
 * Builds an interactor around an order rating that runs on the RxJava io scheduler and reports
 * through the presenter's subscriber, then turns the outcome into an app-wide event. Completion
 * dispatches IN_APP_REVIEW_SUBMITTED and failure dispatches IN_APP_REVIEW_FAILED, both with no
 * payload. The ProcessorPresenter base decides when createInteractor, onComplete and onFail run,
 * and retry here does nothing.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.business.OrderConfirmationRating;
import com.zenroro.b2b.model.CommonResponse;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

import rx.schedulers.Schedulers;

public class OrderConfirmationPresenter extends ProcessorPresenter<BaseView,CommonResponse,OrderConfirmationRating,OrderConfirmationInteractor> {
    public OrderConfirmationPresenter(){

    }
    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(OrderConfirmationRating orderConfirmationRating) {
        interactor = new OrderConfirmationInteractor(orderConfirmationRating, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        CoreEvent bundleEvent = new CoreEvent("IN_APP_REVIEW_SUBMITTED", null);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    @Override
    protected void onFail(int code, String message) {
        // The failure code and message are dropped, so listeners learn only that the review
        // failed, not why.
        CoreEvent bundleEvent = new CoreEvent("IN_APP_REVIEW_FAILED", null);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }
}
