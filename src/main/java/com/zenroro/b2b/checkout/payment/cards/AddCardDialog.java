/*
 * AddCardDialog shows the add-card form as a dialog bound to AddCardPresenter and
 * AddCardDialogView. When it binds, it fills the form from a CardTransform passed in the
 * "ARGUMENTS" argument, if one is present. It gives the presenter the card number's first six
 * characters, logs a screen view, and copies the "YEAR" and "MONTH" arguments into the form. The
 * soft keyboard is requested as soon as the dialog window opens.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class AddCardDialog extends MViewstatePDialogFragment<LoadingViewState, AddCardDialogView, AddCardPresenter> {
    /**
     * True only when the view is created with no saved state, meaning a fresh dialog rather than
     * one restored after recreation; it is passed to update in onBindView.
     */
    boolean updateView;

    @Override
    public Class<AddCardPresenter> getPresenterClass() {
        return AddCardPresenter.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        updateView = savedInstanceState == null;
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public Class<AddCardDialogView> getViewClass() {
        return AddCardDialogView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        CardTransform transform = getArguments().getParcelable("ARGUMENTS");
        if (transform != null) {

            // The card number must have at least six characters or substring throws; for example
            // "4111111111111111" gives "411111".
            presenter.param = transform.getCardNumber().substring(0,6);
            getview().update(transform, updateView);
        }
        NowAnalytics.getInstance().logScreenView(43, null);
        // Bundle.getInt returns 0 when the key is absent, so a missing "YEAR" or "MONTH" leaves
        // the form with 0.
        getview().addCardFormView.year = getArguments().getInt("YEAR");
        getview().addCardFormView.month = getArguments().getInt("MONTH");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Asks for the keyboard to be visible when the window gains focus, so the user can type
        // the card number at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

}
