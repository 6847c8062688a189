/*
 * Binds BagView's button, holder and progress fields to views in the inflated layout and routes
 * clicks on both buttons to onFavoriteChange. Each lookup is required, so a layout missing one of
 * these ids fails at bind time. unbind reverses this once: it nulls the fields and removes the
 * listeners, and a second call throws.
 */
package com.zenroro.b2b.pdp.bag;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class BagView_ViewBinding implements Unbinder {
  private BagView target;

  private View addToBagView;

  private View checkoutButtonView;

  public BagView_ViewBinding(final BagView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_to_bag, "field 'addToBag' and method 'onFavoriteChange'");
    target.addToBag = Utils.castView(view, R.id.add_to_bag, "field 'addToBag'", AppCompatTextView.class);
    addToBagView = view;
    // The debouncing listener filters near-simultaneous clicks before they reach BagView's own
    // one-second lock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavoriteChange(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_out_button, "field 'checkoutButton' and method 'onFavoriteChange'");
    target.checkoutButton = Utils.castView(view, R.id.check_out_button, "field 'checkoutButton'", AppCompatTextView.class);
    checkoutButtonView = view;
    // Both buttons share onFavoriteChange, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavoriteChange(clickedView);
      }
    });
    target.addToBagCheckoutHolder = Utils.findRequiredView(source, R.id.add_to_bag_checkout_holder, "field 'addToBagCheckoutHolder'");
    target.addToBagCheckoutProgress = Utils.findRequiredView(source, R.id.add_to_bag_checkout_progress, "field 'addToBagCheckoutProgress'");
  }

  @Override
  public void unbind() {
    BagView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching listeners that are
    // already gone.
    this.target = null;

    target.addToBag = null;
    target.checkoutButton = null;
    target.addToBagCheckoutHolder = null;
    target.addToBagCheckoutProgress = null;

    addToBagView.setOnClickListener(null);
    addToBagView = null;
    checkoutButtonView.setOnClickListener(null);
    checkoutButtonView = null;
  }
}
