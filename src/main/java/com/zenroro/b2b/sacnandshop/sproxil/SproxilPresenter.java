package com.zenroro.b2b.sacnandshop.sproxil;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;
import com.zenroro.b2b.views.BaseView;

import bus.EventBus;
import events.BundleEvent;

import rx.schedulers.Schedulers;

public class SproxilPresenter extends RetryPresenter<BaseView, SproxilResponse, SproxilRequest, SproxilInteractor> {
    @Override
    protected void createInteractor(SproxilRequest param) {
        interactor = new SproxilInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {

    }

    public void postMessageEvent(String event, String message) {
        BundleEvent sproxilFailEvent = new BundleEvent(event, new Bundle());
        sproxilFailEvent.getBundle().putString("MESSAGE", message);
        EventBus.getInstance().post(sproxilFailEvent);
    }

    @Override
    protected void onComplete() {
        String message;
        if (result.getStatus().equalsIgnoreCase("SUCCESS")) {
            message = result.getPinMessage();
        } else {
            message = result.getMessage();
        }
        postMessageEvent("SUCCESS", message);
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        postMessageEvent("FAIL", "Invalid request body");
    }
}
