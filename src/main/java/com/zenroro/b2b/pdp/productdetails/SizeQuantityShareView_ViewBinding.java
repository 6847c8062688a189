/*
 * Connects the size, quantity and share view to its layout, finding and casting each required view
 * into the target's fields. The size, quantity and share views each get a click listener, and all
 * three forward to the same onClick. Those three views are also kept here so unbind can detach
 * their listeners after clearing the target's fields, and a second unbind throws.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class SizeQuantityShareView_ViewBinding implements Unbinder {
  private SizeQuantityShareView target;

  /**
   * Held only so unbind can remove the listeners it attached.
   */
  private View sizeSelectedView;

  private View quantitySelectedView;

  private View shareView;

  public SizeQuantityShareView_ViewBinding(final SizeQuantityShareView target, View source) {
    this.target = target;

    View view;
    // Lookup fails at once if a required id is missing from the layout, and the description names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.size_selected, "field 'sizeSelected' and method 'onClick'");
    target.sizeSelected = Utils.castView(view, R.id.size_selected, "field 'sizeSelected'", AppCompatTextView.class);
    sizeSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the three buttons passes itself, so onClick can read that view's tag.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity_selected, "field 'quantitySelected' and method 'onClick'");
    target.quantitySelected = Utils.castView(view, R.id.quantity_selected, "field 'quantitySelected'", AppCompatTextView.class);
    quantitySelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareCTA' and method 'onClick'");
    target.shareCTA = Utils.castView(view, R.id.share, "field 'shareCTA'", AppCompatTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four fields are bound without listeners.
    target.shippingDetailsContainer = Utils.findRequiredViewAsType(source, R.id.shipping_details_container, "field 'shippingDetailsContainer'", ConstraintLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", AppCompatImageView.class);
    target.sizeMapLayout = Utils.findRequiredViewAsType(source, R.id.size_map_text, "field 'sizeMapLayout'", ConstraintLayout.class);
    target.sizeMapText = Utils.findRequiredViewAsType(source, R.id.size_detail_msg, "field 'sizeMapText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SizeQuantityShareView target = this.target;
    // Clearing target first makes any later call fail with the exception, not a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeSelected = null;
    target.quantitySelected = null;
    target.shareCTA = null;
    target.shippingDetailsContainer = null;
    target.tip = null;
    target.sizeMapLayout = null;
    target.sizeMapText = null;

    // Listeners are detached after the target's fields are cleared; the views held here still
    // exist, so this order works.
    sizeSelectedView.setOnClickListener(null);
    sizeSelectedView = null;
    quantitySelectedView.setOnClickListener(null);
    quantitySelectedView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
