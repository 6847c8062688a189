package app.otp;

import android.os.Bundle;

import app.event.BundleEvent;
import app.eventbus.EventBus;

import com.zenroro.b2b.checkout.otp.business.OtpInteractor;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;
import com.zenroro.b2b.myaccount.login.LoginContainerView;

import rx.schedulers.Schedulers;

public class OtpPresenter extends
        RetryPresenter<LoginContainerView, OtpResult, OtpInteractorParams, OtpInteractor> {

    private final BundleEvent statusEvent = new BundleEvent("LOAD_STATUS_EVENT", new Bundle());

    private void postLoadStatusEvent() {
        statusEvent.getData().putInt("TYPE", 6);
        EventBus.getInstance().post(statusEvent);
    }

    private void postEvent(String event) {
        BundleEvent bundleEvent = new BundleEvent(event, new Bundle());
        bundleEvent.getData().putString("SESSION_ID", getResult().getLoyaltySessionID());
        if (requestParams.isResend()) {
            bundleEvent.getData().putBoolean("resend", true);
        }

        EventBus.getInstance().post(bundleEvent);
    }

    @Override
    protected void createInteractor(OtpInteractorParams requestParams) {
        interactor = new OtpInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {
    }

    @Override
    protected void onComplete() {
        postLoadStatusEvent();

        if (requestParams.getRequestType() == 3) {
            postEvent("GENERATE_SUCCESS");
        } else if (requestParams.getRequestType() == 5) {
            postEvent("RESEND_SUCCESS");
        }
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        postLoadStatusEvent();

        if (errorMessage != null) {

            if(errorCode == 3){
                BundleEvent event;

                if (requestParams.getRequestType() == 3 || requestParams.getRequestType() == 5) {
                    event = new BundleEvent("OTP_FAIL", new Bundle());
                } else {
                    event = new BundleEvent("LOYALTY_GENERATE_FAIL", new Bundle());
                }

                event.getData().putString("fail", errorMessage);
                EventBus.getInstance().post(event);
            }

        } else {
            EventBus.showMessage("Sorry! something went wrong. Please try again.");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
