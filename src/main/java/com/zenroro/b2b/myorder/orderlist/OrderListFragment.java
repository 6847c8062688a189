/*
 * Hosts the order list screen by pairing OrderListView with OrderListPresenter through the base
 * fragment, and builds an options menu chosen by login state. Each resume logs the screen view,
 * sets the activity title and asks the presenter for the first page, which the presenter loads
 * only once.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.Menu;
import android.view.MenuInflater;

import account.UserSession;
import app.core.AppUtils;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myorder.MyOrderActivity;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;

/**
 * Fragment class to show Order list
 */
public class OrderListFragment extends MViewstatePFragment<LoadingViewState, OrderListView, OrderListPresenter> {
    @Override
    public Class<OrderListView> getViewClass() {
        return OrderListView.class;
    }

    @Override
    public Class<OrderListPresenter> getPresenterClass() {
        return OrderListPresenter.class;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    protected int getMenuRes() {
        if (UserSession.getInstance().isLoggedIn()) {
            return R.menu.menu_user;
        } else {
            return R.menu.menu_guest;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(getMenuRes(), menu);
        // The menu is inflated before super and updated for loyalty afterwards, so
        // updateLoyaltyMenu works on the fully inflated menu.
        super.onCreateOptionsMenu(menu, menuInflater);
        AppUtils.updateLoyaltyMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The next line casts the host, so this fragment must be attached to a MyOrderActivity.
        NowAnalytics.getInstance().logScreenView(18, null);
        ((MyOrderActivity) getActivity()).getview().setTitleText("My Orders");
        // After the first request has been made, this call does nothing, so returning to the
        // screen does not reload page 1.
        presenter.loadFirstPage();
    }

}
