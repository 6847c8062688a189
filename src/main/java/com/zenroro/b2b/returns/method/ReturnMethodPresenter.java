package com.zenroro.b2b.returns.method;

import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;

import java.util.List;

import eventbus.EventBus;
import events.BundleEvent;
import rx.schedulers.Schedulers;

public class ReturnMethodPresenter extends RetryPresenter<ReturnMethodView, List<ReturnMethodVO>, List<ReturnMethodVO>, ReturnMethodInteractor> {

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(List<ReturnMethodVO> methodVOS) {
        interactor = new ReturnMethodInteractor(methodVOS, Schedulers.io(), getSubscriber());
    }

    public void loadOrComplete(List<ReturnMethodVO> params) {
        if (null == getResult()) {
            load(params);
        } else {
            onComplete();
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
            EventBus.getInstance().post(new BundleEvent("LOAD_COMPLETE", null));
        }
    }

    @Override
    protected void onFail(int code, String message) {
        if (didViewAttached()) {
            getView().showError(message, code);
        }
    }
}
