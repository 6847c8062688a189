/*
 * Runs the password-entry screen and turns login events from the app-wide dispatcher into updates
 * on its PasswordView and on the host LoginActivity. onViewCreated copies the INPUT, USE_OTP and
 * IS_PASSWORD arguments into the view. onResume and onPause add and remove most event types, while
 * API_COMPLETE is held from onBindView to onUnbindView. onEvent branches on the event type to hide
 * progress, show field errors, open dialogs or forward a session to navigation, and its casts
 * assume a LoginActivity host and CoreEvent events.
 */
package com.zenroro.b2b.myaccount.login.password;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MVFragment;

public class PasswordFragment extends MVFragment<PasswordView> {

    /**
     * Login id from the INPUT argument; it chooses the SMS or email wording of the sent-message
     * dialog and stays null without arguments.
     */
    private String inputValue;

    @Override
    public Class<PasswordView> getViewClass() {
        return PasswordView.class;
    }

    @Override
    protected void onBindView() {
        // Tied to view binding instead of onResume, so API_COMPLETE is received from bind to
        // unbind, including while paused.
        APPNucleus.getmDispatcher().addEventListener("API_COMPLETE", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onEvent(Event event) {
        // ERROR_EVENT and SIGN_IN_EVENT share one branch below; isFailed only adds hiding the
        // activity's progress.
        boolean isFailed = event.getType().equals("ERROR_EVENT");
        boolean isMaxAttemptError = event.getType().equals("MAX_ATTEMPT_ERROR");
        if (isMaxAttemptError) {
            getview().hideProgress();
            ((LoginActivity) getActivity()).getview().hideProgress();
            // Passing true makes the dialog's OK button go back instead of tapping the use-OTP
            // link.
            showErrorDialog(((CoreEvent) event).getmExtra().getString("fail"), true);
        } else if (event.getType().equals("GENERATE_SUCCESS")) {
            // Stored first so sendNavigationEvent can add SESSION_ID and SIGN_IN to the navigation
            // arguments.
            getview().setSessionId(((CoreEvent) event).getmExtra().getString("SESSION_ID"));
            getview().sendNavigationEvent(9,
                    ((CoreEvent) event).getmExtra().getBoolean("IS_PASSWORD"),
                    ((CoreEvent) event).getmExtra().getString("Phone_Number"),
                    ((CoreEvent) event).getmExtra().getBoolean("IS_UNVERIFIED"));
        } else if (event.getType().equals("SIGN_IN_EVENT") || isFailed) {
            if (isFailed) {
                ((LoginActivity) getActivity()).getview().hideProgress();
            }
            // The view hides its progress and shows RESULT_ACTION under the password field; after
            // a successful sign-in the presenter sends an empty message.
            getview().showError(((CoreEvent) event).getmExtra().getString("RESULT_ACTION"), 4);
        } else if (event.getType().equals("LOAD_STATUS_EVENT")) {
            getview().hideProgress();
            ((LoginActivity) getActivity()).getview().hideProgress();
        } else if (event.getType().equals("API_COMPLETE")) {
            getview().hideProgress();
            ((LoginActivity) getActivity()).getview().hideProgress();
            // The sent-message dialog shows when the event has no extras or its "fail" flag is
            // false; a true flag shows the toast instead.
            boolean isSuccess = event.hasExtra() && ((CoreEvent) event).getmExtra().getBoolean("fail");
            if (!isSuccess) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.hey)).
                        setMessage(getSentMessage(inputValue)).
                        setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> onDismissClicked(dialogInterface, i)).show();
            } else {
                APPNucleus.showToast("Sorry! something went wrong. Please try again.");
            }
        } else if (event.getType().equals("LOAD_EVENT")) {
            ((LoginActivity) getActivity()).getview().showProgressWithoutMessage();
        }

    }

    /**
     * A value that passes the mobile check gets the SMS text; anything else, including null input,
     * is passed to the same check and otherwise gets the email text.
     */
    private String getSentMessage(String value) {
        return LoginIdValidator.isMobile(value)? getString(R.string.sms_sent) : getString(R.string.email_sent);
    }

    /**
     * Nothing to do: the dialog dismisses itself when its button is pressed.
     */
    private static void onDismissClicked(DialogInterface dialogInterface, int i) {
        // do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        // LOAD_EVENT, added in onResume, is removed in onUnbindView alongside API_COMPLETE instead
        // of here.
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ERROR_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MAX_ATTEMPT_ERROR", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ERROR_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MAX_ATTEMPT_ERROR", this);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("API_COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_EVENT", this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            inputValue = getArguments().getString("INPUT");
            getview().setPhoneNumber(inputValue);
            // The use-OTP link shows unless USE_OTP is false; a password counts as required only
            // if IS_PASSWORD is true.
            getview().setOtpVisible(getArguments().getBoolean("USE_OTP", true));
            getview().setPasswordRequired(getArguments().getBoolean("IS_PASSWORD", false));
        }
    }

    private void showErrorDialog(String message, boolean isPassword) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setNegativeButton(getString(R.string.ok), (dialogInterface, i) -> onNegativeClick(isPassword, dialogInterface, i));
        builder.setMessage(message);
        builder.show();
    }

    /**
     * True goes back while an activity is attached; false taps the use-OTP link, which runs
     * startOtpFlow through its click binding.
     */
    private void onNegativeClick(boolean isPassword, DialogInterface dialogInterface, int i) {
        if (isPassword) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else {
            getview().txvUseOtp.performClick();
        }
    }

}
