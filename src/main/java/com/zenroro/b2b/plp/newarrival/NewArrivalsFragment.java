/*
 * Hosts the new-arrivals screen, pairing NewArrivalsView with NewArrivalPresenter through the
 * view-state fragment base. The event helper is registered in onResume, removed in onPause and
 * destroyed in onDestroy, so view-all events are handled only while the screen is resumed.
 * Returning from another activity while logged out clears the pending favourite requests and
 * redraws the list so its favourite state refreshes.
 */
package com.zenroro.b2b.plp.newarrival;

import android.content.Intent;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.service.MyAccountManager;

public class NewArrivalsFragment extends MViewstatePFragment<LoadingViewState,NewArrivalsView, NewArrivalPresenter> {
    private final NewArrivalsEventHelper helper = new NewArrivalsEventHelper(this,"zero_result");
    @Override
    public Class<NewArrivalsView> getViewClass() {
        return NewArrivalsView.class;
    }

    @Override
    public Class<NewArrivalPresenter> getPresenterClass() {
        return NewArrivalPresenter.class;
    }

    @Override
    protected int getMenu() {
        // Chosen from the login state each time the menu is requested, so the menu follows login
        // changes.
        return MyAccountManager.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    public void onResume() {
        super.onResume();
        NowAnalytics.getInstance().logScreenView("zero_result",null);
        helper.addEventListeners();
        // Requires a TITLE argument and a PLPActivity host; with any other host the cast throws.
        String title = getArguments().getString("TITLE");
        ((PLPActivity) getActivity()).getview().setTitleText(title);
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.removeEventListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.destroy();
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!MyAccountManager.getInstance().isLoggedIn()) {
            APPNucleus.getFavouritesRepo().clearAllRequests();
            updateFavouriteViews();
        }
    }


    private void updateFavouriteViews() {
    // The adapter is null until the presenter's bindView has run, hence the check.
    if(((NewArrivalPresenter)presenter).adapter!=null)
        ((NewArrivalPresenter)presenter).adapter.notifyDataSetChanged();

    }
}
