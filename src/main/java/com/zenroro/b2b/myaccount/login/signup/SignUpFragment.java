package com.zenroro.b2b.myaccount.login.signup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.state.LoadingViewState;

import java.util.HashMap;
import java.util.Map;

import bus.EventBus;
import events.BundleEvent;
import events.BusEvent;
import fragment.BaseMvpFragment2;

public class SignUpFragment extends BaseMvpFragment2<LoadingViewState, SignUpView, SignUpPresenter> {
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
        getview().hideProgress();
        if(getArguments() != null)
            getview().prefillContact(getArguments().getString("INPUT"));
        NowAnalytics.getInstance().logScreenView(51,null);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getInstance().register("CREATE_ACCOUNT_FAILED", this);
        EventBus.getInstance().register("GENERATE_SUCCESS", this);
        EventBus.getInstance().register("LOAD_STATUS_EVENT", this);
        EventBus.getInstance().register("SIGN_IN_EVENT", this);
        EventBus.getInstance().register("LOAD_COMPLETE", this);
        Map<String, Object> eventValue = new HashMap<>();

        eventValue.put("af_registration_method", "Email");
        eventValue.put("af_registration_method", "Google");
        eventValue.put("af_registration_method", "Facebook");
        AppsFlyerManager.trackEvents("af_complete_registration",eventValue);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister("CREATE_ACCOUNT_FAILED", this);
        EventBus.getInstance().unregister("GENERATE_SUCCESS", this);
        EventBus.getInstance().unregister("LOAD_STATUS_EVENT", this);
        EventBus.getInstance().unregister("SIGN_IN_EVENT", this);
        EventBus.getInstance().unregister("LOAD_COMPLETE", this);
    }

    @Override
    public void onEvent(BusEvent event) {
        if(event.getType().equals("CREATE_ACCOUNT_FAILED")){
            getview().hideProgress();
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("signup_type","email");
            AppsFlyerManager.logEvent(eventValue,"signup_failed");
            if(((BundleEvent)event).getBundle() != null)
                showErrorDialog(((BundleEvent)event).getBundle().getString("signup_failed") , ((BundleEvent)event).getBundle().getBoolean("HIDE_LOGIN"));
        }
        else if(event.getType().equals("GENERATE_SUCCESS")) {
            if (((BundleEvent) event).getBundle() != null) {
                sessionId = ((BundleEvent) event).getBundle().getString("SESSION_ID");
                postNavigationEvent("GENERATE_SUCCESS");
            }
        }
        else if(event.getType().equals("LOAD_STATUS_EVENT") || event.getType().equals("SIGN_IN_EVENT") || event.getType().equals("LOAD_COMPLETE"))
            getview().hideProgress();
        else super.onEvent(event);
    }




    private void showErrorDialog(String message, boolean hideLogin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle("Oops!");
        if (!hideLogin)
            builder.setPositiveButton("Login", this::onLoginDialogClicked);
        builder.setNegativeButton("OK", null)
                .setMessage(message).show();

    }

    private void postNavigationEvent(String type) {
        BundleEvent event = new BundleEvent("NAVIGATION_EVENT", new Bundle());
        if (type.equalsIgnoreCase("login_type")) {
            event.getBundle().putInt("TYPE", 6);
            event.getBundle().putBoolean("DATA", true);
            EventBus.getInstance().post(event);

        }
    }


    private void onLoginDialogClicked(DialogInterface dialog, int which) {
        postNavigationEvent("login_type");
    }
}
