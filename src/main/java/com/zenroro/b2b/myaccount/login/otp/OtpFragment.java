/*
 * Drives the OTP screen and pairs with OtpView, which shows it and handles input. On bind it shows
 * progress, passes the argument bundle into the view as a SignUpParam, builds a countdown timer
 * whose length comes from remote config, and requests a first OTP through OtpPresenter. Between
 * onResume and onPause it listens on the APPNucleus dispatcher. On those events it stores session
 * ids, starts the timer, triggers resends, and hides progress both here and in the host
 * LoginActivity. It also shows messages or dialogs. The argument bundle is expected to be set,
 * since several paths read it without a null check.
 */
package com.zenroro.b2b.myaccount.login.otp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import account.RemoteConfigManager;
import app.otp.OtpPresenter;
import app.core.AnalyticsTracker;
import app.core.AppUtils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.signup.business.SignUpParam;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;

public class OtpFragment extends MVFragment<OtpView> {

    /**
     * Created in onCreate and used for the first OTP request and for generation requests triggered
     * by START_GENERATE.
     */
    OtpPresenter otpLoader;
    /**
     * Built in onBindView and started only after GENERATE_SUCCESS (non-resend) or RESEND_SUCCESS;
     * cancelled and cleared in onDestroy.
     */
    CountDownTimer timer;


    /**
     * Default of 30 seconds, replaced in onBindView by the remote config value before the timer is
     * built.
     */
    private long timeoutMs = 30000L;

    @Override
    public Class<OtpView> getViewClass() {
        return OtpView.class;
    }

    @Override
    protected void onBindView() {
        getview().showProgress();
        bindSignUpParams();
        // CountDownTimer fixes its duration at construction, so this value must be read before the
        // timer is created; later changes would not affect it.
        timeoutMs = RemoteConfigManager.getInstance().getOtpTimer();
        timer = new CountDownTimer(timeoutMs, 1000L) {
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after the view is unbound or the fragment is hidden, so
                // the view is touched only while both exist.
                if (getview() != null && isVisible()) {
                    int sec = (int) (millisUntilFinished / 1000);
                    getview().showTimer();
                    // Integer division floors, so one is added: with 29,400 ms left, 29400/1000 =
                    // 29 and the display shows 30. The label therefore runs from the full duration
                    // down to 1, never 0.
                    getview().txTimer.setText(AppUtils.formatDuration(sec + 1));

                }
            }

            // When the countdown ends, the timer label is swapped for the resend row.
            public void onFinish() {
                if (getview() != null && isVisible())
                    getview().showResend(true);
            }
        };
        // The first request is not a resend; START_GENERATE later calls this with true.
        requestOtp(false);

    }

    private void requestOtp(boolean isResendRequest) {
        // A missing SIGN_IN key counts as sign-in here, unlike bindSignUpParams, where getBoolean
        // without a default makes it false.
        boolean isSignIn = getArguments() != null && getArguments().getBoolean("SIGN_IN", true);
        OtpInteractorParams params = new OtpInteractorParams();
        // Type 3 is used for generation here, while OtpView.callResendOtp sends type 5 together
        // with the stored session id.
        params.setRequestType(3);

        params.setIsResend(isResendRequest);
        params.setSignUp(!isSignIn);
        params.setPhone(getArguments().getString("Phone_Number"));
        otpLoader.load(params);
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adjust-resize shrinks the window when the keyboard opens, so the OTP field and its
        // buttons stay on screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (getArguments() != null) {
            // IS_PASSWORD decides the "use password" link, but OtpView still keeps it visible if
            // the login header was shown.
            getview().updatePasswordOption(getArguments().getBoolean("IS_PASSWORD"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter instance serves this fragment for its whole lifetime.
        otpLoader = new OtpPresenter();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from reaching a destroyed fragment.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Copies the argument keys into a SignUpParam (two positions left null) plus the sign-in,
     * unverified and social flags, which OtpView uses to pick its title, link visibility and
     * submit path.
     */
    private void bindSignUpParams() {
        String phone = getArguments().getString("Phone_Number");
        getview().showSentMessage(phone);
        getview().initParams(new SignUpParam(getArguments().getString("email"),
                        getArguments().getString("PASSWORD"), phone,
                        getArguments().getString("NAME"), getArguments().getString("Gender"), null, null,
                        getArguments().getString("SOCIAL_CLIENT"), getArguments().getString("SOCIAL_TOKEN"),
                        getArguments().getBoolean("USE_OTP")),
                getArguments().getBoolean("SIGN_IN"),
                getArguments().getBoolean("IS_UNVERIFIED"),
                getArguments().getBoolean("social"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes exactly the twelve names added in onResume, so events dispatched while paused
        // never reach this fragment.
        APPNucleus.getmDispatcher().removeEventListener("RESEND_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ERROR_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("CREATE_ACCOUNT_FAILED", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_GENERATE_FAIL", this);
        APPNucleus.getmDispatcher().removeEventListener("START_GENERATE", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("OTP_FAIL", this);
        APPNucleus.getmDispatcher().removeEventListener("MAX_ATTEMPT_ERROR", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This list must stay in step with onPause, or a listener would stay registered after the
        // fragment leaves the screen.
        APPNucleus.getmDispatcher().addEventListener("RESEND_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ERROR_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("CREATE_ACCOUNT_FAILED", this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_GENERATE_FAIL", this);
        APPNucleus.getmDispatcher().addEventListener("START_GENERATE", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_COMPLETE", this);
        APPNucleus.getmDispatcher().addEventListener("OTP_FAIL", this);
        APPNucleus.getmDispatcher().addEventListener("MAX_ATTEMPT_ERROR", this);
    }

    @Override
    public void onEvent(Event event) {
        // The base class sees every event first, including SIGN_IN_EVENT, which has no case below.
        super.onEvent(event);
        switch (event.getType()) {
            case "GENERATE_SUCCESS":
                // The session id goes into both the view and its SignUpParam, so resend and the
                // sign-in request can use it.
                String sessionId = (((CoreEvent) event).getmExtra()).getString("SESSION_ID");
                getview().setSessionId(sessionId);
                // A generation that came from a resend hands off to the view's resend call, which
                // now finds a session and sends type 5. Otherwise the countdown starts.
                if (((CoreEvent) event).getmExtra().getBoolean("resend")) {
                    getview().callResendOtp();
                } else {
                    timer.start();
                }
                break;
            // Failure cases hide progress in both OtpView and the host activity; the cast assumes
            // the host is LoginActivity.
            case "CREATE_ACCOUNT_FAILED":
                getview().hideProgress();
                ((LoginActivity) getActivity()).getview().hideProgress();
                getview().showMessage(((CoreEvent) event).getmExtra().getString("signup_failed"));
                break;
            case "LOYALTY_GENERATE_FAIL":
                getview().hideProgress();
                ((LoginActivity) getActivity()).getview().hideProgress();
                getview().showMessage(((CoreEvent) event).getmExtra().getString("fail"));
                break;
            // OtpView dispatches this when resend is tapped before any session exists, so a fresh
            // OTP is generated first.
            case "START_GENERATE":
                getview().showProgress();
                requestOtp(true);
                break;
            case "RESEND_SUCCESS":
            case "LOAD_STATUS_EVENT":
                // Both events share this branch, but only RESEND_SUCCESS stores the new session,
                // closes the keyboard, toasts, logs and restarts the countdown.
                if (((CoreEvent) event).getType().equals("RESEND_SUCCESS")) {
                    String sessionID = (((CoreEvent) event).getmExtra()).getString("SESSION_ID");
                    getview().setSessionId(sessionID);
                    AppUtils.hideKeyboard(getview().getView());
                    APPNucleus.showToast(getString(R.string.otp_success));
                    AnalyticsTracker.logFirebaseEvent("login", "otp_resend",
                            null, null);
                    timer.start();
                }
                // OtpView.hideProgress itself dispatches LOAD_COMPLETE, which lands in the case
                // below. That case only hides the activity's progress, so there is no loop.
                getview().hideProgress();
                // falls through
            case "LOAD_COMPLETE":
                ((LoginActivity) getActivity()).getview().hideProgress();
                break;
            // A non-finishing dialog appears, and the resend link is disabled.
            case "OTP_FAIL":
                getview().hideProgress();
                ((LoginActivity) getActivity()).getview().hideProgress();
                showErrorDialog(((CoreEvent) event).getmExtra().getString("fail"), false);
                getview().disableResend();
                break;
            // The finishing dialog sends a back press when OK is tapped, leaving the screen.
            case "MAX_ATTEMPT_ERROR":
                getview().hideProgress();
                ((LoginActivity) getActivity()).getview().hideProgress();
                showErrorDialog(((CoreEvent) event).getmExtra().getString("fail"), true);
                break;
            // OtpView.validateOtp dispatches this before submitting, so the host shows its
            // progress while the code is checked.
            case "LOAD_EVENT":
                ((LoginActivity) getActivity()).getview().showProgressWithoutMessage();
                break;
            case "ERROR_EVENT":
                getview().showError(((CoreEvent) event).getmExtra().getString("RESULT_ACTION"), 4);
                break;
        }
    }

    /**
     * Shows a single OK button; isFinish picks what that button does.
     */
    private void showErrorDialog(String msg, boolean isFinish) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setNegativeButton(getString(R.string.ok), (dialog1, which) -> onDialogBackClicked(isFinish, dialog1, which));
        dialog.setMessage(msg);
        dialog.show();
    }

    /**
     * When isFinish is true, back is pressed if the fragment is still attached. Otherwise a
     * visible "use password" link is clicked, which routes through OtpView.navEvent to the
     * password screen. If the link is hidden, back is pressed.
     */
    private void onDialogBackClicked(boolean isFinish, DialogInterface dialog1, int which) {
        if (isFinish) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else {
            if (getview().usePassword.getVisibility() == View.VISIBLE) {
                getview().usePassword.performClick();
            } else {
                requireActivity().onBackPressed();
            }
        }
    }

}
