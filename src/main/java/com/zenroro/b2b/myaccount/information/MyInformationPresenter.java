package com.zenroro.b2b.myaccount.information;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;

import bus.EventBus;
import events.BundleEvent;

import rx.schedulers.Schedulers;

public class MyInformationPresenter extends RetryPresenter<MyInformationView, MyInformationData, MyInformationArguments, MyInformationInteractor> {
    @Override
    protected void createInteractor(MyInformationArguments op) {
        interactor = new MyInformationInteractor(op, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        getView().showInformation(getResult());
        Bundle bundle = new Bundle();
        bundle.putString("RESULT", getResult().getFirstName2());
        EventBus.getInstance().post(new BundleEvent("FIRST_NAME_UPDATE", bundle));
    }

    @Override
    protected void onFail(int code, String message) {
        getView().showError(message, code);
    }   
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
