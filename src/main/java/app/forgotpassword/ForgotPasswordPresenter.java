/*
 * Runs the forgot-password request and reports its outcome over the shared dispatcher. While
 * resumed, it listens for "DONE_EVENT"; each such event starts a load of a ForgotPasswordRequest2
 * built from the view's validator text, unless a load is already in progress. The interactor runs
 * on the io scheduler and reports back through getSubscriber(). Both completion and failure
 * broadcast "API_COMPLETE". Only a failure attaches a bundle, with "fail" set, which is how
 * listeners tell the two outcomes apart.
 */
package app.forgotpassword;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import passwordreset.ForgotPasswordInteractor;
import passwordreset.ForgotPasswordRequest2;

import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter extends ProcessorPresenter<ForgotPasswordView, Boolean, ForgotPasswordRequest2, ForgotPasswordInteractor> {
    @Override
    protected void createInteractor(ForgotPasswordRequest2 request) {
        interactor = new ForgotPasswordInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (didViewAttached())
            getView().hideProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("API_COMPLETE", null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with removal in onPause, so a paused screen never starts a
        // request.
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    protected void onFail(int code, String message) {
        // Completion sends a null extra, while failure always sends a bundle, so listeners can
        // branch on the presence of an extra.
        CoreEvent event = new CoreEvent("API_COMPLETE", new Bundle());
        event.getmExtra().putBoolean("fail", true);
        APPNucleus.getmDispatcher().dispatchEvent(event);
        if (didViewAttached()) {
            APPNucleus.showToast(message);
            getView().hideProgress();
        }
    }

    @Override
    protected void retry() {
    }

    @Override
    public void onEvent(Event event) {
        if(event.getType().equals("DONE_EVENT")) {
            // Repeated Done presses during a running load are ignored, so only one request is in
            // flight at a time.
            if(!isBusy()) {
                getView().showProgressWithoutMessage();
                load(new ForgotPasswordRequest2(getView().validator.getText2()));
            }
        } else {
            // Events other than "DONE_EVENT" still reach the base presenter's handling.
            super.onEvent(event);
        }
    }
}
