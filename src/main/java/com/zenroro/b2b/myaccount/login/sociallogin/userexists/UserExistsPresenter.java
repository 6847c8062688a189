/*
 * Decides where the login flow goes after asking the server whether an e-mail or mobile number is
 * already registered. createInteractor builds a UserExistsInteractor on the io scheduler, and then
 * onComplete or onFail runs; both first dispatch a load-status event. An unknown user is sent to
 * sign-up and tagged "First". A known user is tagged "Repeat" and routed to OTP or password. A
 * nested OtpPresenter receives every lifecycle call after this presenter's own.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

import android.os.Bundle;

import account.RemoteConfigManager;
import account.UserSession;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginView;

import app.core.AnalyticsTracker;
import app.core.AppUtils;

import com.zenroro.b2b.core.events.CoreEvent;

import app.otp.OtpPresenter;

import rx.schedulers.Schedulers;

import signup.SignUpRequest;

public class UserExistsPresenter extends ProcessorPresenter<SocialLoginView, UserExistsResponse, UserExistsRequest, UserExistsInteractor> {
    /**
     * One event object is reused for every load-status dispatch, and each dispatch sets TYPE to 6
     * in its bundle again.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
    /**
     * Bound to the same view and driven through bindView, unBindView, onResume, onPause and
     * onDestroy alongside this presenter.
     */
    private OtpPresenter loginPresenter = new OtpPresenter();

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(UserExistsRequest params) {
        interactor = new UserExistsInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(final int statusCode, final String displayMessage) {
        // Shows the server's message and then dispatches the same load-status event as onComplete.
        APPNucleus.showToast(displayMessage);
        sendLoadStatusEvent();
    }

    @Override
    protected void onComplete() {
        sendLoadStatusEvent();
        // Neither e-mail nor mobile number is registered: new user goes to sign-up
        if (result != null && (!result.isEmailIdPresent() && !result.isMobileNumberPresent())) {
            sendLoginEvent("signup_clicked", false);
            UserSession.getInstance().setUserType("First");
        } else {
            UserSession.getInstance().setUserType("Repeat");
            // A phone lookup is recognised by an empty e-mail, so getEmailId() must be non-null
            // here. Example: e-mail "" and mobileNumberPresent true; a remote login mode of "otp"
            // (case-insensitive) opens the OTP screen, and any other mode sends "PASSWORD" with
            // USE_OTP true.
            if (result != null && result.isMobileNumberPresent() && requestParams.getEmailId().isEmpty()) {
                AnalyticsTracker.logFirebaseEvent("login", "user_found", "phone", null);
                if (RemoteConfigManager.getInstance().getLoginMode().equalsIgnoreCase("otp")) {
                    sendOtp();
                } else {
                    sendLoginEvent("PASSWORD", true);
                }
            } else if (result != null && result.isEmailIdPresent() && requestParams.getMobileObject() == null) {
                AnalyticsTracker.logFirebaseEvent("login", "user_found", "email", null);
                sendLoginEvent("PASSWORD", false);
            }
        }

    }

    private void sendLoadStatusEvent() {
        loadStatusEvent.getmExtra().putInt("TYPE", 6);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    private void sendLoginEvent(String value, boolean otp) {
        CoreEvent bundleEvent = new CoreEvent(value, new Bundle());
        bundleEvent.getmExtra().putBoolean("USE_OTP", otp);
        // IS_PASSWORD is the opposite of whether the value is "PASSWORD": "signup_clicked" gives
        // true, and "PASSWORD" gives false.
        bundleEvent.getmExtra().putBoolean("IS_PASSWORD", !value.equals("PASSWORD"));
        // The number is added only when the request carried a mobile object.
        if (requestParams.getMobileObject() != null)
            bundleEvent.getmExtra().putString("Phone_Number", requestParams.getMobileObject().getMobileNumber());
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    private void sendOtp() {
        // Reads the number from the request's mobile object, so this needs a request that has one.
        AppUtils.openAuthScreen(new SignUpRequest(requestParams.getMobileObject().getMobileNumber(), true, false, null, null, null, null, false, true, true,null,null));
    }

    @Override
    public void bindView(SocialLoginView view) {
        super.bindView(view);
        loginPresenter.bindView(view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        loginPresenter.unBindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loginPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        loginPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginPresenter.onDestroy();
    }
}
