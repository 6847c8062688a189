/*
 * Builds the page from base_brand_layout through the superclass, then wraps the bound floating
 * button in a DelightMenuView with its animations and the bound toolbar in a
 * BrandJourneyToolBarView. Back presses go only to the delight menu. On destroy, the superclass
 * tears down first, then both helpers, which are then dropped.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.core.views.BrandJourneyToolBarView;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.core.views.ProgressiveListView;

/**
 * The page of a base template (home, brand or category page): its tiles in a list under the tool bar, with the
 * delight menu's button over them.
 */
public class BaseBrandView extends ProgressiveListView<LinearLayoutManager> {

    @BindView(R.id.main_fab)
    View mainFab;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public DelightMenuView delightMenu;
    public BrandJourneyToolBarView toolBarView;

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {
        super.createView(layoutInflater, container);
        // The helpers take mainFab and toolbar, so both must already be bound when this line runs.
        delightMenu = new DelightMenuView(mainFab);
        delightMenu.initAnimations();
        toolBarView = new BrandJourneyToolBarView(toolbar);
    }

    @Override
    protected int getLayout() {
        return R.layout.base_brand_layout;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // This runs with the page's context, so getView() must already return the inflated view.
        return new LinearLayoutManager(getView().getContext(), 1, false);
    }

    @Override
    public boolean onBackPressed() {
        // The delight menu's answer alone decides whether the back press is consumed.
        return delightMenu.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delightMenu.onDestroyView();
        toolBarView.onDestroyView();
        // onBackPressed must not run after this point, because delightMenu is null from here on.
        delightMenu = null;
        toolBarView = null;
    }
}
