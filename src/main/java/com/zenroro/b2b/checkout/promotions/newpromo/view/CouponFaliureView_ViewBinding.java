/*
 * Wires CouponFaliureView to its layout. The constructor looks up the two text views and the
 * add-products button, failing if any is absent, and routes debounced clicks on the button to the
 * view's onClick. unbind reverses this and may run only once per binding.
 */
package com.zenroro.b2b.checkout.promotions.newpromo.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class CouponFaliureView_ViewBinding implements Unbinder {
  private CouponFaliureView target;

  /**
   * Kept so unbind can still detach the click listener after the target's own field is cleared.
   */
  private View ctaView;

  public CouponFaliureView_ViewBinding(final CouponFaliureView target, View source) {
    this.target = target;

    View view;
    target.faliureMessage = Utils.findRequiredViewAsType(source, R.id.faliure_message, "field 'faliureMessage'", AppCompatTextView.class);
    target.faliureDescription = Utils.findRequiredViewAsType(source, R.id.faliure_description, "field 'faliureDescription'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.add_products_cta, "field 'addProductsCta' and method 'onClick'");
    target.addProductsCta = Utils.castView(view, R.id.add_products_cta, "field 'addProductsCta'", AppCompatTextView.class);
    ctaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CouponFaliureView target = this.target;
    // A second unbind call throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faliureMessage = null;
    target.faliureDescription = null;
    target.addProductsCta = null;

    ctaView.setOnClickListener(null);
    ctaView = null;
  }
}
