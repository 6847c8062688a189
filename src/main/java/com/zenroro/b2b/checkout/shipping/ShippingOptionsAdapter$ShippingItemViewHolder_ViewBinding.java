/*
 * Connects a ShippingItemViewHolder to the views in its row layout and wires their clicks. The
 * constructor looks up each view by id and stores six of them on the holder. Both option views
 * call onShippingOptionClick and the main call-to-action calls onEditButtonClick, each through a
 * debouncing listener that drops rapid repeat clicks. unbind clears those fields and listeners and
 * may be called only once.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public final class ShippingOptionsAdapter$ShippingItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to detect a second call.
   */
  private ShippingOptionsAdapter.ShippingItemViewHolder target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View prefixView;

  private View shippingOptionView;

  private View mainCtaView;

  public ShippingOptionsAdapter$ShippingItemViewHolder_ViewBinding(
      final ShippingOptionsAdapter.ShippingItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.shipping_option_prefix, "field 'prefix' and method 'onShippingOptionClick'");
    target.prefix = Utils.castView(view, R.id.shipping_option_prefix, "field 'prefix'", AppCompatCheckedTextView.class);
    prefixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shipping_option, "field 'shippingOption' and method 'onShippingOptionClick'");
    target.shippingOption = Utils.castView(view, R.id.shipping_option, "field 'shippingOption'", AppCompatCheckedTextView.class);
    shippingOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingOptionClick();
      }
    });
    target.storeView = Utils.findRequiredView(source, R.id.store_view, "field 'storeView'");
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", CustomTextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", CustomTextView.class);
    target.additionalDiscount = Utils.findRequiredViewAsType(source, R.id.additional_discount, "field 'additionalDiscount'", AppCompatTextView.class);
    // main_cta has no field on the holder; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.main_cta, "method 'onEditButtonClick'");
    mainCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShippingOptionsAdapter.ShippingItemViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prefix = null;
    target.shippingOption = null;
    target.storeView = null;
    target.storeName = null;
    target.storeAddress = null;
    target.additionalDiscount = null;

    prefixView.setOnClickListener(null);
    prefixView = null;
    shippingOptionView.setOnClickListener(null);
    shippingOptionView = null;
    mainCtaView.setOnClickListener(null);
    mainCtaView = null;
  }
}
