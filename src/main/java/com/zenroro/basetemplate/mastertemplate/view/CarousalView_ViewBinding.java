/*
 * Binds CarousalView's pager and page indicator to their views in the source, and nulls both on
 * unbind. findRequiredViewAsType fails during construction if either view is missing or of another
 * type, and the pager must be a DynamicHeightPager.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.rd.PageIndicatorView;

public class CarousalView_ViewBinding implements Unbinder {
  private CarousalView target;

  public CarousalView_ViewBinding(CarousalView target, View source) {
    this.target = target;

    target.gallery = Utils.findRequiredViewAsType(source, R.id.pdp_gallery, "field 'gallery'", DynamicHeightPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicator'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    CarousalView target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gallery = null;
    target.indicator = null;
  }
}
