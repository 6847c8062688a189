/*
 * Binds the two text views of a delivery tile by id and throws if either is absent from the source
 * view. unbind clears both fields, and a second unbind throws.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class DeliveryOptionsView_ViewBinding implements Unbinder {
  private DeliveryOptionsView target;

  public DeliveryOptionsView_ViewBinding(DeliveryOptionsView target, View source) {
    this.target = target;

    target.deliveryType = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryType'", AppCompatTextView.class);
    target.deliveryHeader = Utils.findRequiredViewAsType(source, R.id.delivery_header, "field 'deliveryHeader'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryOptionsView target = this.target;
    // The stored target is cleared first, so any repeat call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryType = null;
    target.deliveryHeader = null;
  }
}
