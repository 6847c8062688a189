/*
 * Hosts the add-card dialog, a presenter/view fragment whose view is filled from a CardTransform
 * passed under "ARGUMENTS" and from the YEAR and MONTH integers. onCreateView records whether this
 * is a fresh start before the base class builds the view, and onBindView later passes that flag to
 * the view. While the fragment is resumed it listens for SAVE_CARD_INFO_CLICK on the app
 * dispatcher and answers by opening a guideline dialog as a child fragment.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.state.LoadingViewState;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;

public class AddCardDialogFragment
        extends MViewstatePDialogFragment<LoadingViewState, AddCardDialogView, AddCardPresenter> {

    /**
     * True only when onCreateView ran without saved state, so the view can tell a first open from
     * a restore.
     */
    boolean isFreshStart;

    @Override
    public Class<AddCardPresenter> getPresenterClass() {
        return AddCardPresenter.class;
    }

    @Override
    public Class<AddCardDialogView> getViewClass() {
        return AddCardDialogView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        CardTransform cardTransform = getArguments().getParcelable("ARGUMENTS");
        if (cardTransform != null) {
            // The presenter gets the first six characters of the number, e.g. "4111111111111111"
            // gives "411111"; the number must hold at least six characters.
            presenter.cardBin = cardTransform.getCardNumber().substring(0, 6);
            getview().populateCard(cardTransform, isFreshStart);
        }
         NowAnalytics.getInstance().logScreenView(43,null);
        // Bundle.getInt yields 0 when the key is absent, so a caller that omits YEAR or MONTH
        // leaves the form with zero.
        getview().formView.currentYear = getArguments().getInt("YEAR");
        getview().formView.currentMonth = getArguments().getInt("MONTH");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Asks for the soft keyboard to show as soon as the dialog window appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super so the flag is in place by the time the view is bound.
        isFreshStart = savedInstanceState == null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onEvent(Event busEvent) {
        super.onEvent(busEvent);
        if (busEvent.getType().equals("SAVE_CARD_INFO_CLICK")) {
            CardGuidelineInfoDialogFragment d = new CardGuidelineInfoDialogFragment();
            d.show(getChildFragmentManager(), CardGuidelineInfoDialogFragment.class.getName());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the listener is registered only while the fragment is resumed
        // and cannot fire into a paused dialog.
        APPNucleus.getmDispatcher().removeEventListener("SAVE_CARD_INFO_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SAVE_CARD_INFO_CLICK", this);
    }
}
