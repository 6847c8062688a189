/*
 * Collects a phone number or an email address to finish a social sign-up, then moves to the OTP
 * screen. On DONE_EVENT it builds a RegisterRequest from the entered value, the social token and
 * the social client, and hands it to the presenter. GENERATE_SUCCESS stores the session data and
 * dispatches a NAVIGATION_EVENT for screen 9, and ACCOUNT_EXISTS_ERROR hides progress and shows a
 * dialog. Listeners are added in onResume and removed in onPause, so only a resumed fragment
 * reacts. resolvedEmail is set on DONE_EVENT, which must come before GENERATE_SUCCESS for the OTP
 * arguments to carry it.
 */
package com.zenroro.b2b.myaccount.login.confirmphone;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.RegisterRequest;

import com.zenroro.b2b.myaccount.login.confirmphone.ConfirmPhonePresenter;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;

import app.core.RegisterRequestFactory;

public class ConfirmPhoneNumberFragment extends MViewstatePFragment<LoadingViewState, ConfirmPhoneNumberView, ConfirmPhonePresenter> {

    /**
     * sessionId and isUnverified come from GENERATE_SUCCESS, the social fields and email come from
     * the fragment arguments, and resolvedEmail is set on each DONE_EVENT.
     */
    private String sessionId;
    private boolean isUnverified;
    private String socialClient;
    private String socialToken;
    private String email;
    private String resolvedEmail;

    private void sendOtpNavigation() {
        CoreEvent navEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        if (buildOtpArguments() != null) {
            // Screen code 9 is the one LoginPresenter.showFragment maps to OtpFragment.
            navEvent.getmExtra().putInt("TYPE", 9);
            Bundle args = buildOtpArguments();
            navEvent.getmExtra().putBundle("ARGUMENTS", args);
            APPNucleus.getmDispatcher().dispatchEvent(navEvent);
        } else {
            APPNucleus.showToast("Sorry! something went wrong. Please try again.");
        }
    }

    /**
     * socialClient must be non-null because it is uppercased here. In email mode there is no phone
     * field, so the phone number becomes an empty string.
     */
    private Bundle buildOtpArguments() {
        Bundle args = new Bundle();
        args.putString("SESSION_ID", sessionId);
        args.putBoolean("IS_UNVERIFIED", isUnverified);
        args.putString("SOCIAL_TOKEN", socialToken);
        args.putString("SOCIAL_CLIENT", socialClient.toUpperCase());
        args.putString("Phone_Number", getview().phoneView != null ? getview().phoneView.getText2() : "");
        args.putString("email", resolvedEmail);
        return args;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // A missing CONFIRM_VIEW_TYPE_EMAIL flag means phone mode. setEmailMode creates the input
        // field, so it must run before the user can type.
        getview().setEmailMode(getArguments().getBoolean("CONFIRM_VIEW_TYPE_EMAIL", false));
        getview().hideProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            socialClient = getArguments().getString("SOCIAL_CLIENT");
            socialToken = getArguments().getString("SOCIAL_TOKEN");
            email = getArguments().getString("email");
        }
    }

    private void showErrorDialog(String error) {
        new AlertDialog.Builder(getContext())
                .setMessage(error)
                .setTitle("Oops!")
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {

            // The busy check stops a second request from being sent while one is still loading.
            if (!presenter.isBusy()) {
                getview().showProgressWithoutMessage();
                // The typed email is used only in email mode. In phone mode the email from the
                // arguments is passed on unchanged.
                resolvedEmail = getview().emailView != null && getview().emailSelected ? getview().emailView.getText2() : email;
                String phoneNumber = getview().phoneView != null ? getview().phoneView.getText2() : "";
                // socialClient is uppercased here and again in buildOtpArguments, so the register
                // request and the OTP screen get the same form.
                RegisterRequest request = RegisterRequestFactory.createRegisterRequest("", resolvedEmail, phoneNumber, "", "", "", "", socialToken, socialClient.toUpperCase(), false);
                presenter.load(request);
            }
        } else if (event.getType().equals("ACCOUNT_EXISTS_ERROR")) {
            getview().hideProgress();
            // The DATA extra holds the message that the dialog shows.
            showErrorDialog(((CoreEvent) event).getmExtra().getString("DATA"));
        } else if (event.getType().equals("GENERATE_SUCCESS")) {
            Bundle bundle = ((CoreEvent) event).getmExtra();
            // These must be stored before sendOtpNavigation, because buildOtpArguments reads them
            // from the fields.
            sessionId = bundle.getString("SESSION_ID");
            isUnverified = bundle.getBoolean("IS_UNVERIFIED");
            sendOtpNavigation();
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public Class<ConfirmPhonePresenter> getPresenterClass() {
        return ConfirmPhonePresenter.class;
    }

    @Override
    public Class<ConfirmPhoneNumberView> getViewClass() {
        return ConfirmPhoneNumberView.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the names added in onResume, so a paused fragment stops getting dispatcher
        // events.
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("Phone_Number", this);
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("ACCOUNT_EXISTS_ERROR", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("Phone_Number", this);
        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("ACCOUNT_EXISTS_ERROR", this);

        // Logged on every resume, so going back to this screen counts as another view.
        NowAnalytics.getInstance().logScreenView("enter_phone",null,false);

    }
}
