/*
 * Holds the filter screen's views from the activity_filter layout, bound with ButterKnife
 * @BindView: the pager, the tab strip, the progress overlay, and the Clear, close and Apply
 * buttons. The fields are not private, so FilterActivity and FilterView_ViewBinding can read and
 * assign them directly.
 */
package com.zenroro.b2b.filter;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

public class FilterView extends BaseView {

    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.filter_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.filter_progress)
    FrameLayout filterProgress;
    @BindView(R.id.clear_filter)
    Button clearFilters;
    @BindView(R.id.menu_close_button)
    ImageView closeButton;
    @BindView(R.id.apply_filter)
    Button applyFilters;

    @Override
    protected int getLayout() {
        return R.layout.activity_filter;
    }
}
