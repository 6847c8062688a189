/*
 * Connects BagFragmentView's ButterKnife fields and coupon click handlers to the inflated layout,
 * on top of the bindings that ProgressiveListView_ViewBinding makes. The constructor looks up each
 * view by id and hooks up the two clickable ones, and unbind undoes all of it, once.
 */
package com.zenroro.b2b.checkout.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class BagFragmentView_ViewBinding extends ProgressiveListView_ViewBinding {
  private BagFragmentView target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View couponCodeView;

  private View removeCouponView;

  public BagFragmentView_ViewBinding(final BagFragmentView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails at bind time, with
    // the quoted field name in the message.
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.bag_subtotal, "field 'subtotal'", AppCompatTextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", AppCompatTextView.class);
    target.shippingCharges = Utils.findRequiredViewAsType(source, R.id.shipping_charges, "field 'shippingCharges'", AppCompatTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_code, "field 'couponCode' and method 'onViewOffersClick'");
    target.couponCode = Utils.castView(view, R.id.coupon_code, "field 'couponCode'", AppCompatTextView.class);
    couponCodeView = view;
    // A debounced listener, so a burst of taps is not delivered as several calls to
    // onViewOffersClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOffersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_coupon, "field 'removeCoupon' and method 'onRemoveCouponClick'");
    target.removeCoupon = view;
    removeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveCouponClick();
      }
    });
  }

  @Override
  public void unbind() {
    BagFragmentView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtotal = null;
    target.discount = null;
    target.shippingCharges = null;
    target.total = null;
    target.couponCode = null;
    target.removeCoupon = null;

    couponCodeView.setOnClickListener(null);
    couponCodeView = null;
    removeCouponView.setOnClickListener(null);
    removeCouponView = null;

    super.unbind();
  }
}
