/*
 * View for the favourites screen: a brand-journey toolbar over a tab layout and a pager, with the
 * pager reported as the content area.
 */
package com.zenroro.b2b.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.BrandJourneyToolBarView;
import com.zenroro.b2b.core.views.ToolBarProgressView;

public class FavouriteActivityView extends ToolBarProgressView<View, BrandJourneyToolBarView> {

    /**
     * Wraps the layout's toolbar in the brand-journey toolbar that FavoritesActivity titles and
     * uses to refresh the bag count.
     */
    @Override
    protected BrandJourneyToolBarView createToolBarView(Toolbar toolbar) {
        return new BrandJourneyToolBarView(toolbar);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
    }


    @Override
    protected void setRetryViewMargin() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.favourites_activity_layout;
    }

    @Override
    public View getContentView() {
        return favouritePager;
    }

    /**
     * Package-private so FavoritesActivity, in the same package, can set its adapter.
     * FavouriteActivityView_ViewBinding fills it.
     */
    @BindView(R.id.favourite_pager)
    ViewPager favouritePager;

    @BindView(R.id.favourites_tabs)
    public TabLayout tabLayout;
}
