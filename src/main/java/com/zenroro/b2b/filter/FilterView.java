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

    @BindView
    public ViewPager mViewPager;
    @BindView
    TabLayout mTabLayout;
    @BindView
    FrameLayout filterProgress;
    @BindView
    Button clearFilters;
    @BindView
    ImageView closeButton;
    @BindView
    Button applyFilters;

    @Override
    protected int getLayout() {
        return R.layout.activity_filter;
    }
}
