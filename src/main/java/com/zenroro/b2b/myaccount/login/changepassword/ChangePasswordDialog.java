/*
 * Shows the password-change screen as a dialog, pairing ChangePasswordView with
 * ChangePasswordPresenter. While resumed, it listens on the app-wide dispatcher for the
 * presenter's API_COMPLETE event. When that event arrives it shows a confirmation alert, and the
 * alert's OK button dismisses this dialog. The listener is added in onResume and removed in
 * onPause, so a completion dispatched while the dialog is paused is not handled here.
 */
package com.zenroro.b2b.myaccount.login.changepassword;

import android.app.AlertDialog;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class ChangePasswordDialog extends MViewstatePDialogFragment<LoadingViewState, ChangePasswordView, ChangePasswordPresenter> {

    @Override
    public Class<ChangePasswordView> getViewClass() {
        return ChangePasswordView.class;
    }

    @Override
    public Class<ChangePasswordPresenter> getPresenterClass() {
        return ChangePasswordPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // No request is running when the view is bound, because the presenter only starts one
        // after it receives DONE_EVENT.
        getview().hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus starts on the new-password field, not the confirm field.
        getview().passwordView.getEditText().requestFocus();
        // This registration is paired with the removal in onPause, so the same instance is never
        // left registered after it pauses.
        APPNucleus.getmDispatcher().addEventListener(ChangePasswordPresenter.API_COMPLETE, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(ChangePasswordPresenter.API_COMPLETE, this);
    }

    @Override
    public void onEvent(Event event) {
        // The base class handles every event first; this class only adds its reaction to
        // API_COMPLETE.
        super.onEvent(event);
        if (event.getType().equals(ChangePasswordPresenter.API_COMPLETE)) {
            doAfterAPI();
        }
    }

    private void doAfterAPI() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Yay!");
        builder.setMessage("Your password is updated");

        String positiveText = "OK";
        // OK closes the whole dialog fragment, which ends the flow.
        builder.setPositiveButton(positiveText,
                (dialog, which) -> ChangePasswordDialog.this.dismiss());
        builder.show();
    }
}
