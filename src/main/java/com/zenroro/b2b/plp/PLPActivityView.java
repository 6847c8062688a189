/*
 * Builds the listing screen's toolbar view and owns its header and delight menu. Both are created
 * from bound views in createView and released in onDestroyView, and the activity drives them
 * through getHeaderView and the delightMenu field.
 */
package com.zenroro.b2b.plp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.common.ToolBarView;

import account.UserSession;

public class PLPActivityView extends ToolBarView {

    @BindView(R.id.main_fab)
    View mainFab;
    @BindView(R.id.plp_header_container)
    View headerContainer;
    DelightMenuView delightMenu;

    private PLPHeaderView headerView;

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {
        // super.createView must have filled headerContainer and mainFab by this point, because
        // both helpers are built from them.
        super.createView(layoutInflater, container);
        headerView = new PLPHeaderView(headerContainer);
        delightMenu = new DelightMenuView(mainFab);
        delightMenu.initAnimations();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plp_activity_layout;
    }

    @Override
    protected int getOverflowMenuId() {
        return UserSession.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    protected boolean shouldShowBag() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // The delight menu gets the back press first. The toolbar handles it only if the menu did
        // not consume it.
        return delightMenu.onBackPressed() || super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView.onDestroyView();
        headerView = null;
        delightMenu.onDestroyView();
        // After this, getHeaderView returns null.
        delightMenu = null;
    }

    public PLPHeaderView getHeaderView() {
        return headerView;
    }
}
