package app.forgotpassword;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;

import core.EventBus;

import events.BundleEvent;
import events.BusEvent;

import fragments.BaseMvpFragment2;

public class ForgotPasswordStatusFragment extends BaseMvpFragment2<LoadingViewState, ForgotPasswordView, ForgotPasswordPresenter> {

    @Override
    public Class<ForgotPasswordPresenter> getPresenterClass() {
        return ForgotPasswordPresenter.class;
    }

    @Override
    public Class<ForgotPasswordView> getViewClass() {
        return ForgotPasswordView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        if(this.getArguments() != null) {
            getview().setInitialInput(getArguments().getString("Phone_Number"));
        }
    }

    private void showResultDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (presenter.getResult()) {
            builder.setTitle("Yay!");
            builder.setMessage(getview().validator.getLoginIdType() == LoginIdValidator.LoginIdType.email ?
                    "Email sent, please check (kindly check your spam folder as well if you can't find the email)." :
                    "SMS sent, please check.");
            builder.setPositiveButton("OK", (dialog, which) -> {
                postCloseEvent(dialog, which);
            });
        } else {
            builder.setTitle("Sorry!");
            builder.setMessage(getview().validator.getText2() + " is not registered with us");
            builder.setPositiveButton("OK", null);
            builder.setNegativeButton("Create Account", (dialog, which) -> {
               postCreateAccountEvent(dialog, which);
            });
        }
        builder.show();
    }

    private static void postCreateAccountEvent(DialogInterface dialog, int which) {
        BundleEvent event = new BundleEvent("NAVIGATION_EVENT", new Bundle());
        event.getBundle().putInt("TYPE", 2);
        EventBus.getInstance().post(event);
    }

    private static void postCloseEvent(DialogInterface dialog, int which) {
        EventBus.getInstance().post(new BundleEvent("CLOSE_EVENT", null));
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().postDelayed(this::showKeyboardDelayed, 1000);
        getview().validator.getEditText().requestFocus();
        EventBus.getInstance().register("API_COMPLETE", this);
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister("API_COMPLETE", this);
    }

    private void showKeyboardDelayed() {
        showKeyBoard();
    }

    @Override
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        if (event.getName().equals("API_COMPLETE")) {
            showResultDialog();
        }
    }
}
