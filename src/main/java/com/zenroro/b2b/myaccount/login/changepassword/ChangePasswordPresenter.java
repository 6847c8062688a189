/*
 * Runs the password-change request. While resumed, it listens for DONE_EVENT on the shared
 * dispatcher. On that event, if no request is in flight, it shows progress and loads a
 * PasswordReset built from the new-password text. createInteractor wraps that PasswordReset in a
 * ChangePasswordInteractor that runs on the io scheduler and reports back through this presenter's
 * subscriber. Completion hides progress and dispatches API_COMPLETE, which both the dialog and the
 * fragment hosts listen for. Failure shows the server message as a toast.
 */
package com.zenroro.b2b.myaccount.login.changepassword;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.PasswordReset;
import com.zenroro.b2b.myaccount.login.changepassword.business.ChangePasswordInteractor;

import rx.schedulers.Schedulers;

public class ChangePasswordPresenter extends ProcessorPresenter<ChangePasswordView, Boolean, PasswordReset, ChangePasswordInteractor> {

    /**
     * Public so that both hosting screens can subscribe to the same event type.
     */
    public static final String API_COMPLETE = "API_COMPLETE";

    @Override
    protected void onComplete() {
        // If the view has already detached, no API_COMPLETE is dispatched, so no success alert
        // appears.
        if (didViewAttached()) {
            getView().hideProgress();
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(API_COMPLETE, null));
        }
    }

    @Override
    protected void onFail(int errorCode, String message) {
        // The toast is shown even when no view is attached; progress is hidden only when a view is
        // attached.
        APPNucleus.showToast(message);
        if(didViewAttached()){
            getView().hideProgress();
        }
    }

    @Override
    protected void retry() {
    }

    @Override
    protected void createInteractor(PasswordReset passwordReset) {
        // The io scheduler keeps the network call off the main thread.
        this.interactor = new ChangePasswordInteractor(passwordReset, Schedulers.io(), getSubscriber());
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // The isBusy guard means repeated DONE_EVENTs during one request start only one call.
            if (!isBusy()) {
                getView().showProgressWithoutMessage();
                // Only the new password is sent; the confirm field's match is checked in
                // ChangePasswordView before its done button is enabled.
                load(new PasswordReset(getView().passwordView.getText2()));
            }
        } else {
            super.onEvent(event);
        }
    }
}
