/*
 * The OTP entry view limits input to otpLength characters and enables Done only once that many are
 * typed. On Done or enter it submits the code as a sign-in LoginRequest or through
 * SignUpPresenter. OtpFragment feeds it a SignUpParam and the session ids, which are copied into
 * that param for later requests. Resend sends a type-5 request when a session exists, and
 * otherwise dispatches START_GENERATE so the fragment generates one first. Progress is shown
 * locally, and LOAD_EVENT or LOAD_COMPLETE events keep the host activity's progress in step.
 * initParams must run before anything that reads signUpParam.
 */
package com.zenroro.b2b.myaccount.login.otp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.login.LoginRequest;
import app.otp.OtpPresenter;
import app.core.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;
import com.zenroro.b2b.myaccount.login.signin.SignInPresenter;
import com.zenroro.b2b.myaccount.login.signup.SignUpPresenter;
import com.zenroro.b2b.myaccount.login.signup.business.SignUpParam;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class OtpView extends LoginContainerView implements TextWatcher {

    @BindView(R.id.form_holder)
    View otpLayout;


    @BindView(R.id.header_secondary)
    TextView header;

    @BindView(R.id.txvResend)
    TextView resend;

    @BindView(R.id.txTimer)
    AppCompatTextView txTimer;

    @BindView(R.id.ll_resend)
    LinearLayout llResend;

    @BindView(R.id.header)
    TextView title;

    @BindView(R.id.txvUsePassword)
    TextView usePassword;


    @BindView(R.id.progress_layout)
    View progress;


    /**
     * Wraps the form_holder input and is created in createView; every input read and error message
     * goes through it.
     */
    private LoginIdValidator formHolder;

    /**
     * Set only by initParams, so createOtpRequest, setSessionId and validateOtp need that call
     * first.
     */
    private SignUpParam signUpParam;

    /**
     * Either this flag or signUpParam.isSignIn() selects the sign-in path.
     */
    private boolean signIn = false;

    /**
     * Stays null until the fragment reports a session. While null or empty, resend falls back to
     * START_GENERATE.
     */
    private String sessionId;
    /**
     * Set when the sign-in title is shown, so updatePasswordOption keeps the password link
     * visible.
     */
    private boolean loginHeaderShown = false;
    /**
     * A single length value drives the input filter, the Done enable threshold and the
     * editor-action checks.
     */
    private int otpLength = 6;

    public OtpView() {
        viewState = new LoadingViewState(4);
    }

    private LoginRequest createOtpRequest() {
        // Pairs the "+91" prefix and phone with the session id and passphrase from SignUpParam.
        // The passphrase holds the typed code only after validateOtp sets it.
        return new LoginRequest("otp", new UserExistsRequest.MobileNumber("+91", getSignUpParam().getPhone()),
                new RegisterRequest.OtpDetails(getSignUpParam().getSessionID(), getSignUpParam().getPassPhrase()));
    }

    private SignUpParam getSignUpParam() {
        return signUpParam;
    }


    private void setupEditorAction() {
        final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // && binds tighter than ||, so this fires for any enter key event or for IME done.
                // Returning false leaves the event unconsumed.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    // With a 6-digit limit, 0 characters prompts for the OTP, 1 to 5 reports it
                    // invalid, and 6 submits. The length filter makes >= mean exactly 6.
                    if (view.getText().toString().length() == 0) {
                        formHolder.showErrorMessage("Enter your OTP, Please");
                    } else if (view.getText().toString().length() < otpLength) {
                        formHolder.showErrorMessage("Please enter a valid OTP");
                    } else if (view.getText().toString().length() >= otpLength) {
                        validateOtp();
                    }
                }
                return false;
            }
        };

        formHolder.getEditText().setOnEditorActionListener(editorActionListener);
    }

    @OnClick
    void callResendOtp() {

        // Local progress is shown before either branch; on the START_GENERATE branch it is hidden
        // by the fragment's event handling.
        showProgress();
        OtpInteractorParams params = new OtpInteractorParams();
        params.setSignUp(!signIn);

        // With a session, a new presenter sends a type-5 request carrying that session id. Without
        // one, START_GENERATE makes the fragment generate an OTP first; a GENERATE_SUCCESS flagged
        // as resend then calls back here with the session set.
        if (sessionId != null && !sessionId.isEmpty()) {
            params.setPhone(getSignUpParam().getPhone());
            params.setLoyaltySessionID(sessionId);
            params.setRequestType(5);
            new OtpPresenter().load(params);
        } else {
            // No session yet: generate a fresh OTP first
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("START_GENERATE", null));

        }
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // Done starts disabled, and onTextChanged enables it only when the input reaches
        // otpLength.
        getDoneCTA().setEnabled(false);
        getDoneCTA().setVisibility(View.VISIBLE);

        formHolder = new LoginIdValidator(
                view.findViewById(R.id.form_holder),
                Patterns.PHONE,
                "",
                "",
                this);
        formHolder.getInputLayout().requestFocus();
        formHolder.getInputLayout().getEditText().addTextChangedListener(this);
        // LengthFilter truncates typed or pasted text to otpLength characters.
        formHolder.getInputLayout().<EditText>getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(otpLength)});

        setupEditorAction();
        formHolder.getInputLayout().setHint(view.getResources().getString(R.string.enter_otp_hint));
        NowAnalytics.getInstance().logScreenView(58, null);
        formValid = true;
        // The keyboard is forced open only if the input actually took focus above.
        if (formHolder.getInputLayout().hasFocus()) {
            InputMethodManager imgr = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public void disableResend() {
        resend.setEnabled(false);
    }

    @Override
    public View getContentView() {
        return otpLayout;
    }

    @Override
    protected int getLayout() {
        return R.layout.otp_view_layout;
    }

    public void showTimer() {
        // This runs on every timer tick, so visibility changes only on the first tick after a
        // switch.
        if (txTimer.getVisibility() != View.VISIBLE) {
            txTimer.setVisibility(View.VISIBLE);
            llResend.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Dispatching LOAD_COMPLETE makes the fragment hide the host activity's progress as well.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
        progress.setVisibility(View.GONE);
    }

    void showSentMessage(String phone) {
        header.setText(getView().getResources().getString(R.string.sent_otp_msg, phone));
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // The id is mirrored into SignUpParam so createOtpRequest picks it up.
        signUpParam.setSessionID(sessionId);
    }

    void initParams(SignUpParam signUpParam, boolean signIn, boolean isUnverified, boolean isFromSocial) {
        this.signIn = signIn;
        // This only ever shows the password link; updatePasswordOption may hide it later.
        if (signUpParam.isSignIn() || signIn) {
            usePassword.setVisibility(View.VISIBLE);
        }

        // The login title applies only to plain sign-in, neither unverified nor social. A social
        // client gets the OTP header; otherwise the layout's title stays.
        if ((signUpParam.isSignIn() || signIn) && !isUnverified && !isFromSocial) {
            title.setText(R.string.enter_otp_login);
            loginHeaderShown = true;
        } else if (signUpParam.getSocialClient() != null) {
            title.setText(R.string.otp_header);
        }
        this.signUpParam = signUpParam;
    }

    @OnClick
    void navEvent() {
        AnalyticsTracker.logFirebaseEvent("login", "to_pass", null, null);
        CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        Bundle bundle = new Bundle();
        // Only the phone number is forwarded as INPUT to the navigation target.
        bundle.putString("INPUT", createOtpRequest().getMobileNumber().getMobileNumber());
        event.getmExtra().putInt("TYPE", 16);
        event.getmExtra().putBundle("ARGUMENTS", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick
    void validateOtp() {
        // The host is told to show progress, and the typed code is stored as the passphrase before
        // either request is built.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_EVENT", null));

        getSignUpParam().setPassPhrase(formHolder.getInputLayout().getEditText().getText().toString());

        // The sign-in path sends a LoginRequest through SignInPresenter; sign-up sends the whole
        // SignUpParam to SignUpPresenter.
        if (signUpParam.isSignIn() || signIn) {
            new SignInPresenter().load(createOtpRequest());
        } else {
            new SignUpPresenter().load(getSignUpParam());
        }
    }

    public void showMessage(String message) {
        formHolder.showErrorMessage(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Done is disabled before every edit and re-enabled only if the result is full length, so
        // deleting a digit leaves it off.
        getDoneCTA().setEnabled(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reaching full length also clears loading in the base view and, through LOAD_COMPLETE, in
        // the host activity.
        formHolder.clearError();
        if (formHolder.getText2().length() >= otpLength) {
            getDoneCTA().setEnabled(true);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
            super.hideProgress();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    void updatePasswordOption(boolean isPassword) {
        // Hides the link unless IS_PASSWORD is set or the login title is shown, overriding what
        // initParams set.
        usePassword.setVisibility((isPassword || loginHeaderShown) ? View.VISIBLE : View.GONE);
    }

    public void showResend(boolean showResend) {
        // Reverses showTimer by hiding the countdown and showing the resend row.
        txTimer.setVisibility(View.GONE);
        llResend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message, int type) {
        // Uses the base hideProgress directly, so LOAD_COMPLETE is dispatched once here rather
        // than twice.
        super.hideProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
        progress.setVisibility(View.GONE);
        formHolder.showErrorMessage(message);
    }

    @Override
    protected void showProgress() {
        // Shows only the local overlay and dispatches no event; the host's progress is driven
        // separately by LOAD_EVENT.
        progress.setVisibility(View.VISIBLE);
    }
}
