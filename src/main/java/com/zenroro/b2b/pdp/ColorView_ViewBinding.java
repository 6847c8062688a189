/*
 * Connects ColorView's fields and its more-colours click to the inflated view, and undoes both in
 * unbind.
 */
package com.zenroro.b2b.pdp;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ColorView_ViewBinding implements Unbinder {
  private ColorView target;

  private View moreColorsView;

  public ColorView_ViewBinding(final ColorView target, View source) {
    this.target = target;

    // The label and holder are looked up as optional, so a layout without them leaves those fields
    // null; only the list is required.
    target.colorText = Utils.findOptionalViewAsType(source, R.id.color_text, "field 'colorText'", AppCompatTextView.class);
    target.colorList = Utils.findRequiredViewAsType(source, R.id.color_list, "field 'colorList'", RecyclerView.class);
    View view;
    // The more-colours view is cast from a plain lookup. A listener that calls onMoreClick is
    // attached only when the view exists, and the debouncing listener ignores repeated taps in
    // quick succession.
    target.moreColors = Utils.castView(view = source.findViewById(R.id.more_colors), R.id.more_colors, "field 'moreColors'", AppCompatTextView.class);
    if (view != null) {
      moreColorsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onMoreClick();
        }
      });
    }
    target.colorHolder = Utils.findOptionalViewAsType(source, R.id.color_holder, "field 'colorHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorText = null;
    target.colorList = null;
    target.moreColors = null;
    target.colorHolder = null;

    // The listener is removed only if one was attached, and then the reference is dropped.
    if (moreColorsView != null) {
      moreColorsView.setOnClickListener(null);
      moreColorsView = null;
    }
  }
}
