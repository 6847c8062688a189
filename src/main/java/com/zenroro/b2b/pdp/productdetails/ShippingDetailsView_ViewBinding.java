/*
 * Connects the shipping details view to its layout: it finds each required view by id, casts it,
 * stores it in the target's fields, and attaches click listeners that forward to the target's
 * handlers. Views that get listeners are kept here as well, so unbind can detach those listeners
 * and clear every field. Unbind may run only once per binding.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ShippingDetailsView_ViewBinding implements Unbinder {
  private ShippingDetailsView target;

  /**
   * The four views that get click listeners are held so unbind can remove the listeners without
   * the target's fields.
   */
  private View pinCodeView;

  private View storeCountView;

  private View deliveryChargeView;

  private View searchCtaView;

  public ShippingDetailsView_ViewBinding(final ShippingDetailsView target, View source) {
    this.target = target;

    View view;
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.image_placeholder, "field 'placeHolder'", AppCompatImageView.class);
    // The pin code field and the search icon both forward to onPinCodeClick with the clicked view,
    // so the handler can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.pincode_edittext, "field 'pinCodeInput' and method 'onPinCodeClick'");
    target.pinCodeInput = Utils.castView(view, R.id.pincode_edittext, "field 'pinCodeInput'", AutoCompleteTextView.class);
    pinCodeView = view;
    // Butter Knife's debouncing listener ignores repeated taps that arrive too quickly one after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodeClick(p0);
      }
    });
    target.deliveryOptionsList = Utils.findRequiredViewAsType(source, R.id.delivery_options_list, "field 'deliveryOptionsList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_count, "field 'storeCount' and method 'onStoreClick'");
    target.storeCount = Utils.castView(view, R.id.store_count, "field 'storeCount'", AppCompatTextView.class);
    storeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_charge, "field 'deliveryCharge' and method 'onDeliveryClick'");
    target.deliveryCharge = Utils.castView(view, R.id.delivery_charge, "field 'deliveryCharge'", AppCompatTextView.class);
    deliveryChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryClick();
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", AppCompatTextView.class);
    // The overlay and divider stay plain views, with no cast.
    target.overLay = Utils.findRequiredView(source, R.id.loader_overlay, "field 'overLay'");
    target.divider = Utils.findRequiredView(source, R.id.divider_line, "field 'divider'");
    target.shippingContainer = Utils.findRequiredViewAsType(source, R.id.shipping_options_container, "field 'shippingContainer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.search_cta, "field 'searchCTA' and method 'onPinCodeClick'");
    target.searchCTA = Utils.castView(view, R.id.search_cta, "field 'searchCTA'", AppCompatImageView.class);
    searchCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingDetailsView target = this.target;
    // A second call finds the target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolder = null;
    target.pinCodeInput = null;
    target.deliveryOptionsList = null;
    target.storeCount = null;
    target.deliveryCharge = null;
    target.errorMessage = null;
    target.overLay = null;
    target.divider = null;
    target.shippingContainer = null;
    target.progressBar = null;
    target.searchCTA = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released target.
    pinCodeView.setOnClickListener(null);
    pinCodeView = null;
    storeCountView.setOnClickListener(null);
    storeCountView = null;
    deliveryChargeView.setOnClickListener(null);
    deliveryChargeView = null;
    searchCtaView.setOnClickListener(null);
    searchCtaView = null;
  }
}
