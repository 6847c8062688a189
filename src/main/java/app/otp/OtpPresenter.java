/*
 * Presenter that runs an OTP request on the IO scheduler and reports the outcome as events through
 * the app dispatcher rather than by calling the view. Every completion or failure first posts a
 * load-status event. After that comes either a success event chosen by request type, or a failure
 * event when the error code is 3. Success events carry the loyalty session ID from the result and
 * a resend flag when the request asked for one.
 */
package app.otp;

import android.os.Bundle;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.checkout.otp.business.OtpInteractor;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.LoginContainerView;

import rx.schedulers.Schedulers;

public class OtpPresenter extends
        ProcessorPresenter<LoginContainerView, OtpResult, OtpInteractorParams, OtpInteractor> {

    /**
     * One status event and bundle are reused for every post, and the TYPE value is rewritten
     * before each dispatch.
     */
    private final CoreEvent statusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());

    private void postLoadStatusEvent() {
        statusEvent.getmExtra().putInt("TYPE", 6);
        APPNucleus.getmDispatcher().dispatchEvent(statusEvent);
    }

    private void postEvent(String event) {
        CoreEvent bundleEvent = new CoreEvent(event, new Bundle());
        bundleEvent.getmExtra().putString("SESSION_ID", getResult().getLoyaltySessionID());
        if (requestParams.isResend()) {
            bundleEvent.getmExtra().putBoolean("resend", true);
        }

        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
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

        // Only request types 3 and 5 post a success event; other types complete with just the
        // status event.
        if (requestParams.getRequestType() == 3) {
            postEvent("GENERATE_SUCCESS");
        } else if (requestParams.getRequestType() == 5) {
            postEvent("RESEND_SUCCESS");
        }
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        postLoadStatusEvent();

        // A null message shows a generic toast. A non-null message posts an event only when the
        // error code is 3, and otherwise nothing follows the status event.
        if (errorMessage != null) {

            if(errorCode == 3){
                CoreEvent event;

                if (requestParams.getRequestType() == 3 || requestParams.getRequestType() == 5) {
                    event = new CoreEvent("OTP_FAIL", new Bundle());
                } else {
                    event = new CoreEvent("LOYALTY_GENERATE_FAIL", new Bundle());
                }

                event.getmExtra().putString("fail", errorMessage);
                APPNucleus.getmDispatcher().dispatchEvent(event);
            }

        } else {
            APPNucleus.showToast("Sorry! something went wrong. Please try again.");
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
