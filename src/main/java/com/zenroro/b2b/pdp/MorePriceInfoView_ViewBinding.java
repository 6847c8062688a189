/*
 * Connects MorePriceInfoView's five text fields to the inflated bottom sheet, and clears them
 * again in unbind.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class MorePriceInfoView_ViewBinding implements Unbinder {
  private MorePriceInfoView target;

  public MorePriceInfoView_ViewBinding(MorePriceInfoView target, View source) {
    this.target = target;

    // Every field is required, so a layout missing any of these ids makes binding fail with an
    // exception that names the field.
    target.mrpValue = Utils.findRequiredViewAsType(source, R.id.mrp_value, "field 'mrpValue'", AppCompatTextView.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'discountValue'", AppCompatTextView.class);
    target.sellingPriceValue = Utils.findRequiredViewAsType(source, R.id.selling_price_value, "field 'sellingPriceValue'", AppCompatTextView.class);
    target.messageValue = Utils.findRequiredViewAsType(source, com.facebook.R.id.message, "field 'messageValue'", AppCompatTextView.class);
    target.discountMessage = Utils.findRequiredViewAsType(source, R.id.discount_message, "field 'discountMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MorePriceInfoView target = this.target;
    // A repeated unbind throws because target was already nulled, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops this view's references to the bound text views.
    target.mrpValue = null;
    target.discountValue = null;
    target.sellingPriceValue = null;
    target.messageValue = null;
    target.discountMessage = null;
  }
}
