/*
 * Hosts the forgot-password form and shows the result once the request finishes. On binding, it
 * hides progress and prefills the field from the "Phone_Number" argument when arguments exist.
 * While resumed, it listens for "API_COMPLETE" and opens a dialog whose content depends on
 * presenter.getResult(). From that dialog, the user can dispatch "CLOSE_EVENT" after a successful
 * send, or "NAVIGATION_EVENT" to go to account creation when the login id is unknown. Listener
 * registration is paired across onResume and onPause, so no dialog opens while the fragment is
 * paused.
 */
package app.forgotpassword;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;

public class ForgotPasswordStatusFragment extends MViewstatePFragment<LoadingViewState, ForgotPasswordView, ForgotPasswordPresenter> {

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
        // getResult() is the presenter's Boolean outcome: true means a reset message was sent, and
        // false means the entered id is not registered.
        if (presenter.getResult()) {
            builder.setTitle("Yay!");
            // The wording follows the validator's detected id type: email input yields the email
            // text, and any other type yields the SMS text.
            builder.setMessage(getview().validator.getLoginIdType() == LoginIdValidator.LoginIdType.email ?
                    "Email sent, please check (kindly check your spam folder as well if you can't find the email)." :
                    "SMS sent, please check.");
            builder.setPositiveButton("OK", (dialog, which) -> {
                postCloseEvent(dialog, which);
            });
        } else {
            builder.setTitle("Sorry!");
            builder.setMessage(getview().validator.getText2() + " is not registered with us");
            // A null listener means OK only dismisses the dialog, without dispatching any event.
            builder.setPositiveButton("OK", null);
            builder.setNegativeButton("Create Account", (dialog, which) -> {
               postCreateAccountEvent(dialog, which);
            });
        }
        builder.show();
    }

    private static void postCreateAccountEvent(DialogInterface dialog, int which) {
        CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        // The receiver of "NAVIGATION_EVENT" reads the destination from the "TYPE" integer in the
        // extra bundle.
        event.getmExtra().putInt("TYPE", 2);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    private static void postCloseEvent(DialogInterface dialog, int which) {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested right away, while the keyboard opens one second later on the view's
        // message queue.
        getView().postDelayed(this::showKeyboardDelayed, 1000);
        getview().validator.getEditText().requestFocus();
        APPNucleus.getmDispatcher().addEventListener("API_COMPLETE", this);
    }


    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("API_COMPLETE", this);
    }

    private void showKeyboardDelayed() {
        showKeyBoard();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Failure events from the presenter carry a bundle, so the hasExtra check limits the
        // dialog to the extra-less completion event; the failure path shows a toast instead.
        if (event.getType().equals("API_COMPLETE") && !event.hasExtra()) {
            showResultDialog();
        }
    }
}
