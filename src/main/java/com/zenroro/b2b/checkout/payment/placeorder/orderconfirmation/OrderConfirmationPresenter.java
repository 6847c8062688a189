package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.business.OrderConfirmationRating;
import com.zenroro.b2b.model.CommonResponse;
import com.zenroro.b2b.views.BaseView;

import events.BundleEvent;
import eventbus.EventBus;

import rx.schedulers.Schedulers;

public class OrderConfirmationPresenter extends RetryPresenter<BaseView,CommonResponse,OrderConfirmationRating,OrderConfirmationInteractor> {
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
        BundleEvent bundleEvent = new BundleEvent("IN_APP_REVIEW_SUBMITTED", null);
        EventBus.getInstance().post(bundleEvent);
    }

    @Override
    protected void onFail(int code, String message) {
        BundleEvent bundleEvent = new BundleEvent("IN_APP_REVIEW_FAILED", null);
        EventBus.getInstance().post(bundleEvent);
    }
}
