package com.zenroro.b2b.returns.refund;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import eventbus.EventBus;

import events.BundleEvent;

import rx.schedulers.Schedulers;

public class RefundPresenter extends RetryPresenter<RefundDetailsView,ReturnNeftRequest,String, RefundNeftInteractor> {

    @Override
    public void bindView(RefundDetailsView view) {
        super.bindView(view);
    }

    @Override
    protected void createInteractor(String accountNumber) {
        interactor = new RefundNeftInteractor(accountNumber,Schedulers.io(),getSubscriber());
    }

    @Override
    protected void retry()
    {}

    @Override
    protected void onComplete() {
        getView().hideProgress();
        Bundle data = new Bundle();
        data.putParcelable("RESULT",getResult());
        EventBus.getInstance().post(new BundleEvent("NEFT_DELETED",data));
    }

    @Override
    protected void onFail(int code, String productId) {
        getView().hideProgress();
    }
}
