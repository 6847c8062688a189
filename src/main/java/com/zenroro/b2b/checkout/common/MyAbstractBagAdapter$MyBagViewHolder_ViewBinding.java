/*
 * Binds a bag row holder's views and its three tap handlers to the row layout. The constructor
 * fills the holder's fields by id and wires the overflow, increase and decrease clicks to the
 * holder's methods. unbind clears the fields, removes the listeners and refuses to run twice. Any
 * change to the holder's bound fields or handlers must be mirrored in both places.
 */
package com.zenroro.b2b.checkout.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class MyAbstractBagAdapter$MyBagViewHolder_ViewBinding implements Unbinder {
  private MyAbstractBagAdapter.MyBagViewHolder target;

  /**
   * References to the clickable views, kept only so that unbind can remove their listeners.
   */
  private View overflowView;

  private View increaseView;

  private View decreaseView;

  public MyAbstractBagAdapter$MyBagViewHolder_ViewBinding(final MyAbstractBagAdapter.MyBagViewHolder target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type fails during binding, naming the
    // field in the message.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", AppCompatImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", AppCompatTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_details, "field 'price'", AppCompatTextView.class);
    target.appliedPromo = Utils.findRequiredViewAsType(source, R.id.applied_promo, "field 'appliedPromo'", AppCompatTextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.product_size, "field 'size'", AppCompatTextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.product_color, "field 'color'", AppCompatTextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity_selected, "field 'quantity'", AppCompatTextView.class);
    target.quantitySpillOver = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantitySpillOver'", AppCompatTextView.class);
    // outOfStock needs no cast, so any view type at that id works.
    target.outOfStock = Utils.findRequiredView(source, R.id.out_of_stock_container, "field 'outOfStock'");
    view = Utils.findRequiredView(source, R.id.overflow, "field 'overflow' and method 'onOverflowClick'");
    target.overflow = Utils.castView(view, R.id.overflow, "field 'overflow'", AppCompatImageView.class);
    overflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverflowClick();
      }
    });
    // The quantity buttons have no field in the holder; they are looked up only to attach clicks.
    view = Utils.findRequiredView(source, R.id.quantity_increase_cta, "method 'onQuantityIncrease'");
    increaseView = view;
    // A debounced listener, so a burst of taps is not delivered as several calls to
    // onQuantityIncrease.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuantityIncrease();
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity_decrease_cta, "method 'onQuantityDecrease'");
    decreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuantityDecrease();
      }
    });
  }

  @Override
  public void unbind() {
    MyAbstractBagAdapter.MyBagViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.brandName = null;
    target.productName = null;
    target.price = null;
    target.appliedPromo = null;
    target.size = null;
    target.color = null;
    target.quantity = null;
    target.quantitySpillOver = null;
    target.outOfStock = null;
    target.overflow = null;

    // The listeners come off after the fields are nulled; the views are still reachable through
    // these references, which are then dropped.
    overflowView.setOnClickListener(null);
    overflowView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
  }
}
