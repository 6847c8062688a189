package com.zenroro.b2b.myaccount.login.password;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;

import eventbus.EventBus;
import events.BundleEvent;
import events.BusEvent;

import fragments.BaseFragment2;

public class PasswordFragment extends BaseFragment2<PasswordView> {

    private String inputValue;

    @Override
    public Class<PasswordView> getViewClass() {
        return PasswordView.class;
    }

    @Override
    protected void onBindView() {
        EventBus.getInstance().register("API_COMPLETE", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onEvent(BusEvent event) {
        boolean isFailed = event.getName().equals("ERROR_EVENT");
        boolean isMaxAttemptError = event.getName().equals("MAX_ATTEMPT_ERROR");
        if (isMaxAttemptError) {
            getview().hideProgress();
            ((LoginActivity) getActivity()).getview().hideProgress();
            showErrorDialog(((BundleEvent) event).getBundle().getString("fail"), true);
        } else if (event.getName().equals("GENERATE_SUCCESS")) {
            getview().setSessionId(((BundleEvent) event).getBundle().getString("SESSION_ID"));
            getview().sendNavigationEvent(9,
                    ((BundleEvent) event).getBundle().getBoolean("IS_PASSWORD"),
                    ((BundleEvent) event).getBundle().getString("Phone_Number"),
                    ((BundleEvent) event).getBundle().getBoolean("IS_UNVERIFIED"));
        } else if (event.getName().equals("SIGN_IN_EVENT") || isFailed) {
            if (isFailed) {
                ((LoginActivity) getActivity()).getview().hideProgress();
            }
            getview().showError(((BundleEvent) event).getBundle().getString("RESULT_ACTION"), 4);
        } else if (event.getName().equals("LOAD_STATUS_EVENT")) {
            getview().hideProgress();
            ((LoginActivity) getActivity()).getview().hideProgress();
        } else if (event.getName().equals("API_COMPLETE")) {
            getview().hideProgress();
            ((LoginActivity) getActivity()).getview().hideProgress();
            boolean isSuccess = event.isSuccess() && ((BundleEvent) event).getBundle().getBoolean("fail");
            if (!isSuccess) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.o(getString(R.string.hey)).
                        h(getSentMessage(inputValue)).
                        m(getString(R.string.ok), (dialogInterface, i) -> onDismissClicked(dialogInterface, i)).q();
            } else {
                EventBus.showToast("Sorry! something went wrong. Please try again.");
            }
        } else if (event.getName().equals("LOAD_EVENT")) {
            ((LoginActivity) getActivity()).getview().showProgressWithoutMessage();
        }

    }

    private String getSentMessage(String value) {
        return LoginIdValidator.isMobile(value)? getString(R.string.sms_sent) : getString(R.string.email_sent);
    }

    private static void onDismissClicked(DialogInterface dialogInterface, int i) {
        // do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister("GENERATE_SUCCESS", this);
        EventBus.getInstance().unregister("SIGN_IN_EVENT", this);
        EventBus.getInstance().unregister("ERROR_EVENT", this);
        EventBus.getInstance().unregister("LOAD_STATUS_EVENT", this);
        EventBus.getInstance().unregister("MAX_ATTEMPT_ERROR", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register("GENERATE_SUCCESS", this);
        EventBus.getInstance().register("SIGN_IN_EVENT", this);
        EventBus.getInstance().register("ERROR_EVENT", this);
        EventBus.getInstance().register("LOAD_STATUS_EVENT", this);
        EventBus.getInstance().register("LOAD_EVENT", this);
        EventBus.getInstance().register("MAX_ATTEMPT_ERROR", this);
    }

    @Override
    protected void onUnbindView() {
        EventBus.getInstance().unregister("API_COMPLETE", this);
        EventBus.getInstance().unregister("LOAD_EVENT", this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            inputValue = getArguments().getString("INPUT");
            getview().setPhoneNumber(inputValue);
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
