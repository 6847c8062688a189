package app.forgotpassword;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;

import core.EventBus;

import events.BundleEvent;
import events.BusEvent;

import passwordreset.ForgotPasswordInteractor;
import passwordreset.ForgotPasswordRequest2;

import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter extends RetryPresenter<ForgotPasswordView, Boolean, ForgotPasswordRequest2, ForgotPasswordInteractor> {
    @Override
    protected void createInteractor(ForgotPasswordRequest2 request) {
        interactor = new ForgotPasswordInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (didViewAttached())
            getView().hideProgress();
        EventBus.getInstance().post(new BundleEvent("API_COMPLETE", null));
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register("DONE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister("DONE_EVENT", this);
    }

    @Override
    protected void onFail(int code, String message) {
        BundleEvent event = new BundleEvent("API_COMPLETE", new Bundle());
        event.getBundle().putBoolean("fail", true);
        EventBus.getInstance().post(event);
        if (didViewAttached()) {
            EventBus.showMessage(message);
            getView().hideProgress();
        }
    }

    @Override
    protected void retry() {
    }

    @Override
    public void onEvent(BusEvent event) {
        if(event.getName().equals("DONE_EVENT")) {
            if(!isBusy()) {
                getView().showProgressWithoutMessage();
                load(new ForgotPasswordRequest2(getView().validator.getText2()));
            }
        } else {
            super.onEvent(event);
        }
    }
}
