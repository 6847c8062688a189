/*
 * Attaches ShippingCoRelationView to its layout. It finds the CTA, icon, divider, header and value
 * views, throwing if one is missing, and routes debounced CTA clicks to the view's onClick. unbind
 * nulls those fields and the listener, and throws if run twice.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class ShippingCoRelationView_ViewBinding implements Unbinder {
  private ShippingCoRelationView target;

  /**
   * Held separately so unbind can still reach the CTA to remove its listener after clearing the
   * target's fields.
   */
  private View ctaView;

  public ShippingCoRelationView_ViewBinding(final ShippingCoRelationView target, View source) {
    this.target = target;

    View view;
    // The CTA is looked up as a plain View first, so the same reference serves both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.main_cta, "field 'mainCta' and method 'onClick'");
    target.mainCta = Utils.castView(view, R.id.main_cta, "field 'mainCta'", CustomTextView.class);
    ctaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_placeholder, "field 'icon'", AppCompatImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'value'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ShippingCoRelationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCta = null;
    target.icon = null;
    target.divider = null;
    target.header = null;
    target.value = null;

    ctaView.setOnClickListener(null);
    ctaView = null;
  }
}
