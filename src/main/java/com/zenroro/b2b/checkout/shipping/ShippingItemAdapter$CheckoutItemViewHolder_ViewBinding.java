/*
 * Extends the base bag view-holder binding for ShippingItemAdapter's item holder, adding the
 * no-delivery text and the shipping options list; both must be present in the item layout. unbind
 * clears them, throws on a repeat call, then lets the base binding unbind.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter$MyBagViewHolder_ViewBinding;

public class ShippingItemAdapter$CheckoutItemViewHolder_ViewBinding extends MyAbstractBagAdapter$MyBagViewHolder_ViewBinding {
  private ShippingItemAdapter.CheckoutItemViewHolder target;

  public ShippingItemAdapter$CheckoutItemViewHolder_ViewBinding(final ShippingItemAdapter.CheckoutItemViewHolder target,
      View source) {
    // Base views are bound first, then the two shipping-only views.
    super(target, source);
    this.target = target;

    target.noDeliveryOption = Utils.findRequiredViewAsType(source, R.id.no_delivery_option, "field 'noDeliveryOption'", AppCompatTextView.class);
    target.shipingOptions = Utils.findRequiredViewAsType(source, R.id.shipping_options, "field 'shipingOptions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShippingItemAdapter.CheckoutItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDeliveryOption = null;
    target.shipingOptions = null;

    super.unbind();
  }
}
