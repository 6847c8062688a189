/*
 * Drives the reset. On "DONE_EVENT" from the dispatcher, and only if no request is running, it
 * shows progress and loads ResetPasswordParams built from the view's second password entry and the
 * stored session id. createInteractor builds a ResetPasswordInteractor that works on
 * Schedulers.io() and reports to the presenter's subscriber. Success dispatches "API_COMPLETE"
 * with the e-mail, and failure shows a toast. The fragment must set the session id before the user
 * submits.
 */
package com.zenroro.b2b.myaccount.login.resetpassword;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.changepassword.ChangePasswordView;
import com.zenroro.b2b.myaccount.login.resetpassword.business.ResetPasswordInteractor;
import com.zenroro.b2b.myaccount.login.resetpassword.business.ResetPasswordParams;

import rx.schedulers.Schedulers;

/**
 * Sets the new password of the reset link's session once the form is done; "API_COMPLETE" tells the result
 * (DATA: the e-mail whose password was reset).
 */
public class ResetPasswordPresenter extends ProcessorPresenter<ChangePasswordView, ResetPasswordInteractor.ResetPasswordResponse, ResetPasswordParams, ResetPasswordInteractor> {

    /**
     * Set by the fragment in onBindView; it is null if the fragment had no "DATA" argument.
     */
    private String sessionId;

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    protected void createInteractor(ResetPasswordParams params) {
        interactor = new ResetPasswordInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // When the view has detached, nothing is dispatched, so a result that arrives after the
        // screen closes raises no dialog.
        if (didViewAttached()) {
            getView().hideProgress();
            Bundle bundle = new Bundle();
            // getResult() is read only here, after completion; its e-mail travels under "DATA" to
            // whoever listens for "API_COMPLETE".
            bundle.putString("DATA", getResult().getEmail());
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("API_COMPLETE", bundle));
        }
    }

    @Override
    protected void onFail(int errorCode, String message) {
        // The toast shows even with no view attached; only hiding the progress needs the view.
        APPNucleus.showToast(message);
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    protected void retry() {
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // isBusy drops a second "DONE_EVENT" while a request is running, so repeated taps send
            // only one reset.
            if (!isBusy()) {
                getView().showProgressWithoutMessage();
                // Only getText2 is read here, and this method does not compare the two entries.
                load(new ResetPasswordParams(getView().getPasswordView().getText2(), sessionId));
            }
        } else {
            // Any other event goes to the superclass handling; "DONE_EVENT" never reaches it.
            super.onEvent(event);
        }
    }
}
