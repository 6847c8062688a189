/*
 * Implements ButterKnife's Unbinder for FilterView. It assigns each field from the inflated root
 * by id, and on unbind clears every field it set.
 */
package com.zenroro.b2b.filter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nnnow.arvind.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.filter_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.filterProgress = Utils.findRequiredViewAsType(source, R.id.filter_progress, "field 'filterProgress'", FrameLayout.class);
    target.clearFilters = Utils.findRequiredViewAsType(source, R.id.clear_filter, "field 'clearFilters'", Button.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.menu_close_button, "field 'closeButton'", ImageView.class);
    target.applyFilters = Utils.findRequiredViewAsType(source, R.id.apply_filter, "field 'applyFilters'", Button.class);
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the view holder from keeping the old view tree alive.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.filterProgress = null;
    target.clearFilters = null;
    target.closeButton = null;
    target.applyFilters = null;
  }
}
