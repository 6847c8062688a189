/*
 * List view behind BrandActivity: a ProgressiveListView on the brand layout with a vertical
 * LinearLayoutManager. After the base view is created, the bound main FAB is wrapped in a
 * DelightMenuView and the bound toolbar in a BrandJourneyToolBarView. The activity drives these
 * directly through delightMenu and toolbarHelper. Both are torn down and nulled in onDestroyView.
 */
package com.zenroro.b2b.mastertemplate;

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

public class BrandView extends ProgressiveListView<LinearLayoutManager> {
    @BindView(R.id.main_fab)
    View mainFab;

    public DelightMenuView delightMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    BrandJourneyToolBarView toolbarHelper;

    /**
     * mainFab and toolbar are used right after super.createView, so they must already be bound by
     * then.
     */
    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {
        super.createView(layoutInflater, container);
        delightMenu = new DelightMenuView(mainFab);
        delightMenu.initAnimations();
        toolbarHelper = new BrandJourneyToolBarView(toolbar);
    }

    @Override
    protected int getLayout() {
        return R.layout.brand_layout;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // vertical orientation, not reversed
        return new LinearLayoutManager(getView().getContext(), 1, false);
    }

    /**
     * The delight menu gets the first chance to consume back. Only when it returns false does the
     * list's default handling run.
     */
    @Override
    public boolean onBackPressed() {
        if (!delightMenu.onBackPressed()) {
            return super.onBackPressed();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These run after the base teardown and before the fields are nulled, so each helper can
        // release its hold on the views.
        delightMenu.onDestroyView();
        toolbarHelper.onDestroyView();
        delightMenu = null;
        toolbarHelper = null;
    }

    /**
     * The empty state has no image (resource 0), and an empty title and message below.
     */
    @Override
    protected int getEmptyImageRes() {
        return 0;
    }

    @Override
    protected String getEmptyMessage() {
        return "";
    }

    @Override
    protected String getEmptyTitle() {
        return "";
    }
}
