/*
 * Hosts the reset-password screen. It reuses ChangePasswordView and passes the session id from its
 * arguments to ResetPasswordPresenter when the view is bound. While the screen is resumed it
 * listens on the app-wide dispatcher for "API_COMPLETE" and answers with a confirmation dialog,
 * whose OK button dispatches "CLOSE_EVENT". The listener is removed in onPause, so a paused screen
 * shows no dialog.
 */
package com.zenroro.b2b.myaccount.login.resetpassword;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.changepassword.ChangePasswordView;

/**
 * Reset password, opened from the link of the forgot-password mail (module 5: DATA is the link's session id):
 * the new password twice, then back to where the user came from.
 */
public class ResetPasswordFragment extends MViewstatePFragment<LoadingViewState, ChangePasswordView, ResetPasswordPresenter> {

    @Override
    public Class<ChangePasswordView> getViewClass() {
        return ChangePasswordView.class;
    }

    @Override
    public Class<ResetPasswordPresenter> getPresenterClass() {
        return ResetPasswordPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        // If the arguments are missing, or have no "DATA" key, the session id is null; the
        // presenter still sends it when the user submits.
        presenter.setSessionId(getArguments() != null ? getArguments().getString("DATA") : null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts focus back on the password field each time the screen returns to the front.
        getview().getPasswordView().getEditText().requestFocus();
        APPNucleus.getmDispatcher().addEventListener("API_COMPLETE", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("API_COMPLETE", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Reacts to any "API_COMPLETE" on the dispatcher while resumed. The event's bundle, which
        // holds the e-mail, is not read here.
        if (event.getType().equals("API_COMPLETE")) {
            new AlertDialog.Builder(getActivity()).setTitle("Yay!").setMessage("Your password has been reset")
                    .setPositiveButton("OK", (dialog, which) -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)))
                    .show();
        }
    }
}
