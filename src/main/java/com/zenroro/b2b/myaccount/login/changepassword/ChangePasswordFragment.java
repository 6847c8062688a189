/*
 * Hosts the same password-change view and presenter as a full fragment rather than a dialog.
 * Binding logs a screen view. Resuming focuses the new-password field, opens the keyboard after a
 * one-second delay, and subscribes to API_COMPLETE. When that event arrives, an alert is shown.
 * Its OK button does not close anything directly: it dispatches CLOSE_EVENT on the shared
 * dispatcher, so whichever listener handles that event decides how the screen is closed.
 */
package com.zenroro.b2b.myaccount.login.changepassword;

import android.app.AlertDialog;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class ChangePasswordFragment extends MViewstatePFragment<LoadingViewState, ChangePasswordView, ChangePasswordPresenter> {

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
        getview().hideProgress();
        // The screen view is logged each time the view is bound, so a rebind logs it again.
        NowAnalytics.getInstance().logScreenView("change_pswrd", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        getview().passwordView.getEditText().requestFocus();

        //focusing on text box and open keyboard
        getView().postDelayed(this::showKeyBoard,1000);

        // The listener is active only between onResume and onPause, matching the removal below.
        APPNucleus.getmDispatcher().addEventListener(ChangePasswordPresenter.API_COMPLETE, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(ChangePasswordPresenter.API_COMPLETE, this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Other event types reach only the base class handling above.
        if (event.getType().equals(ChangePasswordPresenter.API_COMPLETE)) {
            doAfterAPI();
        }
    }

    private void doAfterAPI() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Yay!");
        builder.setMessage("Your password is updated");
        String positiveText = "OK";
        // Because the fragment cannot dismiss itself like the dialog version, closing is delegated
        // through the dispatcher.
        builder.setPositiveButton(positiveText,
                (dialog, which) -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
        builder.show();
    }
}
