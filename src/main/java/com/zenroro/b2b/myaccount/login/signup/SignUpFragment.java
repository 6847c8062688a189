/*
 * Runs the sign-up screen: it gives its base class the presenter and view types, and while resumed
 * it listens on the app-wide dispatcher for sign-up outcome events. A failed account creation
 * hides the progress overlay and logs a signup_failed analytics event. If that event carries a
 * bundle, it also shows an error dialog that offers a Login button unless HIDE_LOGIN is true.
 * Load-status, sign-in and load-complete events only hide the progress overlay.
 */
package com.zenroro.b2b.myaccount.login.signup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.state.LoadingViewState;

import java.util.HashMap;
import java.util.Map;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;

public class SignUpFragment extends MViewstatePFragment<LoadingViewState, SignUpView, SignUpPresenter> {
    /**
     * Holds the SESSION_ID read from the most recent GENERATE_SUCCESS event that carried extras.
     */
    private String sessionId;

    @Override
    public Class<SignUpPresenter> getPresenterClass() {
        return SignUpPresenter.class;
    }

    @Override
    public Class<SignUpView> getViewClass() {
        return SignUpView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Hides the overlay on bind so the form starts without a spinner.
        getview().hideProgress();
        // The optional INPUT argument goes to SignUpView.prefillContact, which puts it in the
        // email or phone field depending on its format.
        if(getArguments() != null)
            getview().prefillContact(getArguments().getString("INPUT"));
        NowAnalytics.getInstance().logScreenView(51,null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // These five registrations are paired with the removals in onPause, and the event types
        // must match the ones tested in onEvent.
        APPNucleus.getmDispatcher().addEventListener("CREATE_ACCOUNT_FAILED", this);
        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_COMPLETE", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CREATE_ACCOUNT_FAILED", this);
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_COMPLETE", this);
    }

    @Override
    public void onEvent(Event event) {
        // The presenter sends this event with null extras when the result status is false, so in
        // that case only analytics and hiding the progress run, and no dialog appears.
        if(event.getType().equals("CREATE_ACCOUNT_FAILED")){
            getview().hideProgress();
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("signup_type","email");
            AppsFlyerManager.logEvent(eventValue,"signup_failed");
            // Bundle.getBoolean returns false for a missing key, so the Login button is shown
            // unless the sender set HIDE_LOGIN to true.
            if(((CoreEvent)event).getmExtra() != null)
                showErrorDialog(((CoreEvent)event).getmExtra().getString("signup_failed") , ((CoreEvent)event).getmExtra().getBoolean("HIDE_LOGIN"));
        }
        else if(event.getType().equals("GENERATE_SUCCESS")) {
            if (((CoreEvent) event).getmExtra() != null) {
                sessionId = ((CoreEvent) event).getmExtra().getString("SESSION_ID");
                postNavigationEvent("GENERATE_SUCCESS");
            }
        }
        else if(event.getType().equals("LOAD_STATUS_EVENT") || event.getType().equals("SIGN_IN_EVENT") || event.getType().equals("LOAD_COMPLETE"))
            getview().hideProgress();
        else super.onEvent(event);
    }




    /**
     * The OK button always just dismisses the dialog. Login is added only when hideLogin is false,
     * for example when onFail reports code 6.
     */
    private void showErrorDialog(String message, boolean hideLogin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle("Oops!");
        if (!hideLogin)
            builder.setPositiveButton("Login", this::onLoginDialogClicked);
        builder.setNegativeButton("OK", null)
                .setMessage(message).show();

    }

    private void postNavigationEvent(String type) {
        CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        // Only the type "login_type" (case-insensitive) dispatches. Any other type builds the
        // event without sending it.
        if (type.equalsIgnoreCase("login_type")) {
            event.getmExtra().putInt("TYPE", 6);
            event.getmExtra().putBoolean("DATA", true);
            APPNucleus.getmDispatcher().dispatchEvent(event);

        }
    }


    /**
     * The dialog and which arguments are ignored. Any Login click sends the same navigation event.
     */
    private void onLoginDialogClicked(DialogInterface dialog, int which) {
        postNavigationEvent("login_type");
    }
}
