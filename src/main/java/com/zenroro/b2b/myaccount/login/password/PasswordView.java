/*
 * Password form for a login id already entered: it checks the password, enables the done button,
 * and starts sign-in, forgot-password or OTP requests whose results return as dispatcher events
 * handled by PasswordFragment. The fragment supplies phoneNumber, sessionId and passwordRequired
 * through the setters, and click bindings route the done, forgot-password and use-OTP taps to
 * loginUser, onForgotPassword and startOtpFlow. createView must run before text or error handling,
 * since it builds passwordField.
 */
package com.zenroro.b2b.myaccount.login.password;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.views.RegExView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.forgotpassword.ForgotPasswordPresenter;
import app.login.LoginRequest;
import passwordreset.ForgotPasswordRequest2;
import signup.SignUpRequest;
import app.core.AnalyticsTracker;
import app.core.AppUtils;

import com.zenroro.b2b.myaccount.login.signin.SignInPresenter;

public class PasswordView extends LoginContainerView {

    @BindView(R.id.progress_layout)
    View progress;
    @BindView(R.id.form_holder)
    View passwordLayout;
    @BindView(R.id.txvUseOtp)
    TextView txvUseOtp;
    private RegExView passwordField;
    private String phoneNumber;
    private String sessionId;
    private boolean passwordRequired;

    @OnClick
    void loginUser() {
        // LOAD_EVENT lets PasswordFragment show the activity's progress overlay before the request
        // starts.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_EVENT", null));
        SignInPresenter signInPresenter = new SignInPresenter();
        // Each tap builds a new presenter; the request carries the lowercase "password" type, the
        // stored login id, the typed password and the fixed "+91" string.
        signInPresenter.load(new LoginRequest("PASSWORD".toLowerCase(), phoneNumber, passwordField.getText2(), "+91"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick
    void onForgotPassword() {
        // Only this view's spinner is shown; PasswordFragment hides it on API_COMPLETE or
        // LOAD_STATUS_EVENT.
        showProgress();
        ForgotPasswordPresenter forgotPasswordPresenter = new ForgotPasswordPresenter();
        forgotPasswordPresenter.load(new ForgotPasswordRequest2(phoneNumber));
    }

    @Override
    public void onTextChanged2(String text) {
        super.onTextChanged2(text);
        // Editing clears any shown error; the done button tracks validity only after createView
        // has set formValid.
        passwordField.clearError();
        if (formValid) {
            setDoneEnabled(passwordField.isValid());
        }
    }

    @Override
    public void showError(String message, int errorCode) {
        hideProgress();
        // LOAD_COMPLETE is dispatched here and again inside hideProgress, so listeners receive it
        // twice.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
        passwordField.showErrorMessage(message);
    }

    @Override
    protected int getLayout() {
        return R.layout.enter_password_layout;
    }

    @Override
    protected void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
    }

    @Override
    public View getContentView() {
        return passwordLayout;
    }

    protected void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        passwordField = new RegExView(view.findViewById(R.id.password_holder), 8,
                view.getResources().getString(R.string.eight_chars), view.getResources().getString(R.string.enter_password_please), this,
                view.getResources().getString(R.string.password));
        passwordField.getInputLayout().requestFocus();
        // Done stays disabled until onTextChanged2 finds the password valid.
        getDoneCTA().setEnabled(false);

        passwordField.getEditText().setOnEditorActionListener( (textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent));

        formValid = true;
        // The keyboard is opened only if the focus request above took effect.
        if (passwordField.getInputLayout().hasFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // With done enabled, the keyboard's Done action runs the same CTA handler as a tap;
        // otherwise the field error is shown and returning true consumes the action.
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (getDoneCTA().isEnabled()) {
                onCTA(getDoneCTA());
                return false;
            } else {
                passwordField.showError();
                return true;
            }
        }
        return false;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPasswordRequired(boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
    }

    void sendNavigationEvent(int type, boolean isPassword, String phoneNumber, boolean isUnverified) {
        CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        Bundle bundle = new Bundle();
        bundle.putString("Phone_Number", phoneNumber);
        // True if either the event or the fragment arguments asked for a password.
        bundle.putBoolean("IS_PASSWORD", isPassword || passwordRequired);
        bundle.putBoolean("IS_UNVERIFIED", isUnverified);
        // SESSION_ID and SIGN_IN are added only when a non-empty session id was stored.
        if (sessionId != null && !sessionId.isEmpty()) {
            bundle.putString("SESSION_ID", sessionId);
            bundle.putBoolean("SIGN_IN", true);
        }
        // Arguments go nested under ARGUMENTS, with TYPE beside them in the event's own extras.
        event.getmExtra().putBundle("ARGUMENTS", bundle);
        event.getmExtra().putInt("TYPE", type);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    void setOtpVisible(boolean visible) {
        txvUseOtp.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick
	void startOtpFlow() {
		AnalyticsTracker.logFirebaseEvent("login", "to_otp", null, null);
        progress.setVisibility(View.VISIBLE);
        sendOtpRequest();
	}

	private void sendOtpRequest() {
		// Compared with SignInPresenter.startOtpFlow, this passes the stored phoneNumber instead
		// of a server message, with the second and third flags reversed.
		AppUtils.openAuthScreen(new SignUpRequest(phoneNumber, true, false, null, null,
				null, null, false, true, true, null, null));
	}
}
