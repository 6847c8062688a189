package com.zenroro.b2b.myaccount.login.confirmphone;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginResponse;
import com.zenroro.b2b.service.AuthenticationManager;
import app.core.AppUtils;

import rx.schedulers.Schedulers;

/**
 * Submits the confirmed account and routes the outcome. createInteractor wraps the param in a
 * ConfirmPhoneInteractor that runs on the io scheduler. On completion, progress is hidden. Then,
 * if the response has a token, the token is stored and a sign-in event is dispatched. If the
 * status is 409 and data is present, the data is forwarded to the fragment as
 * ACCOUNT_EXISTS_ERROR. In every other case a generic toast is shown. Failures go to the view's
 * showError only while a view is attached.
 */
public class ConfirmPhonePresenter extends ProcessorPresenter<ConfirmPhoneNumberView, SocialLoginResponse, SocialLoginParam, ConfirmPhoneInteractor> {

    /**
     * Package-private, so ConfirmPhoneFragment in this package can subscribe to it.
     */
    static final String ACCOUNT_EXISTS_ERROR = "ACCOUNT_EXISTS_ERROR";

    @Override
    protected void createInteractor(SocialLoginParam socialLoginParam) {
        this.interactor = new ConfirmPhoneInteractor(socialLoginParam,Schedulers.io(),getSubscriber());
    }
    @Override
    protected void onFail(int errorCode, String message) {
        if(didViewAttached()){
            ConfirmPhonePresenter.this.getView().showError(message,errorCode);
        }
    }

    @Override
    protected void onComplete() {
        // The result is read before the attachment check, so the token is stored and events are
        // dispatched even if the view has detached.
        Keycloack keycloack = getResult().getKeycloack();
        if (didViewAttached()) {
            getView().hideProgress();
        }
        if (keycloack != null) {
            AuthenticationManager.getInstance().setKeycloack(keycloack);
            // SIGN_IN_EVENT carries DATA set to true and an empty RESULT_ACTION.
            CoreEvent coreEvent = new CoreEvent("SIGN_IN_EVENT", new Bundle());
            coreEvent.getmExtra().putBoolean("DATA", true);
            coreEvent.getmExtra().putString("RESULT_ACTION","");
            APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
        } else if (getResult().getStatusCode() == 409 && getResult().getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("DATA",getResult().getData());
            CoreEvent event = new CoreEvent(ACCOUNT_EXISTS_ERROR, bundle);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        } else {
           AppUtils.showShortToast("Sorry! something went wrong. Please try again.");
        }

    }
    @Override
    protected void retry() {
        // Retry reloads with requestParams, the same param object the fragment has been updating.
        load(requestParams);
    }
}
