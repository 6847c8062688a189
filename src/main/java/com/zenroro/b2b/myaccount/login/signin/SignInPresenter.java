/*
 * Runs a login request through LoginInteractor on the io scheduler and reports the outcome as
 * dispatcher events. onComplete stores a base64-encoded email when one was used, logs analytics
 * and dispatches SIGN_IN_EVENT; onFail maps error codes to MAX_ATTEMPT_ERROR, ERROR_EVENT,
 * SIGN_IN_EVENT or an auth screen. While resumed it listens for DONE_EVENT and starts a login from
 * SignInView's fields unless a request is already running. Both result paths read requestParams
 * for the login id.
 */
package com.zenroro.b2b.myaccount.login.signin;

import app.master.MasterUtils;

import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.schedulers.Schedulers;

import app.core.AnalyticsTracker;
import app.core.AppUtils;
import app.login.LoginInteractor;
import app.login.LoginRequest;
import a5.UserPrefs;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.prisarel.lib.utils.CommonUtil;
import signup.SignUpRequest;
import tracking.LoginTracker;

public class SignInPresenter extends ProcessorPresenter<SignInView, Boolean, LoginRequest, LoginInteractor> {

    @Override
    public void bindView(SignInView view) {
        super.bindView(view);
    }

    @Override
    protected void createInteractor(LoginRequest loginRequestLoginRequest) {
        interactor = new LoginInteractor(loginRequestLoginRequest, Schedulers.io(), getSubscriber());
    }

    protected void hideProgressView() {
        getView().hideProgress();
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        String email = null;
        if (requestParams.getEmail() != null) {
            email = requestParams.getEmail();
        } else if (requestParams.getUserId() != null && AppUtils.isValidEmail(requestParams.getUserId())) {
            email = requestParams.getUserId();
        }
        if (email != null){
            email = MasterUtils.base64Encode(email);
            UserPrefs.PrefsStore.setEncodedEmail(CommonUtil.getAppContext(), email);
        }
        Map<String,Object> attr = new HashMap<>();
        attr.put("login_type", "email");
        AppsFlyerManager.logEvent(attr, "login_successful");

        // Precedence is email, then userId, then mobile number, since later assignments overwrite;
        // with none set it stays "".
        String scrcomponent = "";
        if (requestParams.getMobileNumber() != null) {
            scrcomponent = requestParams.getMobileNumber().getMobileNumber();
        }
        if (requestParams.getEmail() != null) {
            scrcomponent = requestParams.getEmail();
        } else if (requestParams.getUserId() != null) {
            scrcomponent = requestParams.getUserId();
        }

        // An empty id logs a null type; otherwise any "@" counts as Email.
        AnalyticsTracker.logFirebaseEvent("login",
                "success",
                scrcomponent == null || scrcomponent.isEmpty() ? null : (scrcomponent.contains("@") ? "Email" : "Phone"), null);

        // Stricter than the "@" test above: "a@b" contains "@" but fails this pattern, so it logs
        // Email there and Phone to LoginTracker.
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$");
        Matcher matcher = pattern.matcher(scrcomponent);
        String loginType = matcher.matches() ? "Email" : "Phone";
        LoginTracker.logLoginType(
                loginType
        );
        // The empty message makes sendSignInEvent pick SIGN_IN_EVENT even when getResult() is
        // false.
        sendSignInEvent(getResult(), "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // The busy check stops a second request while one is in flight.
            if (!isBusy()) {
                load(new LoginRequest("PASSWORD".toLowerCase(),
                        getView().emailField.getText2(), getView().passwordField.getText2(), "+91"));
            }
        } else {
            super.onEvent(event);
        }
    }

    @Override
    protected void onFail(int code, String message) {
        // Failure analytics need a non-empty userId; requests with only an email or mobile number
        // skip it.
        if (null != requestParams && null != requestParams.getUserId() && !requestParams.getUserId().isEmpty()) {
            logLoginFailed(LoginIdValidator.isEmail(requestParams.getUserId()));
        }
        // Code 7 sends MAX_ATTEMPT_ERROR; 3, 4 and unlisted codes send a sign-in event; 6 opens
        // the auth screen with the message as its id and dispatches nothing.
        if (code == 7) {
            sendMaxAttemptError(message);
        } else if (code == 4 || code == 3) {
            sendSignInEvent(false, message);
        } else if (code == 6) {
            startOtpFlow(message);
            return;
        } else {
            sendSignInEvent(false, message);
        }
    }

    private void sendSignInEvent(boolean result, String message) {
        String event = "SIGN_IN_EVENT";
        // A failure with text becomes ERROR_EVENT; a failure with null or empty text still goes
        // out as SIGN_IN_EVENT with DATA false.
        if (message != null && !message.isEmpty() && !result) {
            event = "ERROR_EVENT";
        }
        CoreEvent bundleEvent = new CoreEvent(event, new Bundle());
        bundleEvent.getmExtra().putBoolean("DATA", result);

        bundleEvent.getmExtra().putString("RESULT_ACTION", message);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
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
    protected void retry() {
    }

    @Override
    public void unBindView() {
        super.unBindView();
    }

    private void logLoginFailed(boolean isEmail) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("login_type", isEmail ? "email" : "Phone_Number");
        AppsFlyerManager.logEvent(eventValues, "login_failed");
    }

    private void sendMaxAttemptError(String message) {
        CoreEvent bundleEvent = new CoreEvent("MAX_ATTEMPT_ERROR", new Bundle());
        bundleEvent.getmExtra().putString("fail", message);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

    private void startOtpFlow(String message) {
        AppUtils.openAuthScreen(new SignUpRequest(message, false,
                true, null, null, null, null, false,
                true, true, null, null));
    }
}
