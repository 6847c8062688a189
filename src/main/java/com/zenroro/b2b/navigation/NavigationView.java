/*
 * View for the navigation screen: a toolbar with the bag shown, a list for the tree, a progress
 * bar and a floating button. createView wraps the bound fab in a DelightMenuView, which
 * onDestroyView releases. The overflow menu is chosen from the login state each time it is
 * requested.
 */
package com.zenroro.b2b.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.common.ToolBarView;

public class NavigationView extends ToolBarView {

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    /**
     * Not bound from the layout; created in createView from fab.
     */
    DelightMenuView delightMenu;

    @BindView(R.id.main_fab)
    View fab;

    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.navigation_activity;
    }

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup parentView) {
        super.createView(layoutInflater, parentView);
        // fab must already be bound here, so this runs after super.createView.
        delightMenu = new DelightMenuView(fab);
        delightMenu.initAnimations();
    }




    @Override
    protected boolean shouldShowBag() {
        return true;
    }

    @Override
    protected int getOverflowMenuId() {
        return (UserSession.getInstance().isLoggedIn() ?
                (R.menu.menu_user) :
                (R.menu.menu_guest));
    }

    @Override
    public void onDestroyView() {
        // The menu is released before super.onDestroyView and then nulled, so onDestroyView must
        // not run twice.
        delightMenu.onDestroyView();
        delightMenu = null;
        super.onDestroyView();
    }

    public void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }
}
