/*
 * Runs the PIN interactor on the io scheduler and turns its outcome into an app-wide event
 * carrying a MESSAGE extra. Every completed call posts a "SUCCESS" event, even when the server
 * status is not success; only the message changes. Failures post "FAIL" with a fixed text and
 * ignore the error code and message.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import rx.schedulers.Schedulers;

public class SproxilPresenter extends ProcessorPresenter<BaseView, SproxilResponse, SproxilRequest, SproxilInteractor> {
    @Override
    protected void createInteractor(SproxilRequest param) {
        interactor = new SproxilInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {

    }

    public void postMessageEvent(String event, String message) {
        // The caller picks the event name; the text rides in a fresh bundle under the key MESSAGE.
        CoreEvent sproxilFailEvent = new CoreEvent(event, new Bundle());
        sproxilFailEvent.getmExtra().putString("MESSAGE", message);
        APPNucleus.getmDispatcher().dispatchEvent(sproxilFailEvent);
    }

    @Override
    protected void onComplete() {
        String message;
        // The comparison ignores case, so "success" also selects the PIN message; any other status
        // sends the server's general message.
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
