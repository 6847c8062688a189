/*
 * Binds OrderConfirmationActivityView to its layout on top of the ClosableTitleView binding. The
 * parent binds its own views first. Then this class fills the order view fields and routes both
 * the order id text and the track-order button to the same onClick handler through debouncing
 * listeners. unbind clears this layer's fields and listeners and then calls the parent's unbind,
 * so one call releases both layers.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class OrderConfirmationActivityView_ViewBinding extends ClosableTitleView_ViewBinding {
     /**
      * Kept separate from the parent's target reference, so each layer tracks its own cleared
      * state.
      */
     private OrderConfirmationActivityView orderTarget;

     private View orderIdView;
     private View trackOrderView;

     public OrderConfirmationActivityView_ViewBinding(final OrderConfirmationActivityView target, View source) {
          // The parent bindings are made first, with the same target and source.
          super(target, source);

          this.orderTarget = target;

          View view;
          view = Utils.findRequiredView(source, R.id.order_id, "field 'orderID' and method 'onClick'");
          target.orderID = Utils.castView(view, R.id.order_id, "field 'orderID'", CustomTextView.class);
          orderIdView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onClick();
               }
          });
          target.placeHolder = Utils.findRequiredViewAsType(source, R.id.order_place_holder, "field 'placeHolder'", AppCompatImageView.class);
          target.notificationText = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationText'", CustomTextView.class);
          target.storePickUpHeader = Utils.findRequiredViewAsType(source, R.id.store_pickup_header, "field 'storePickUpHeader'", CustomTextView.class);
          target.storePickUpText = Utils.findRequiredViewAsType(source, R.id.store_pickup_text, "field 'storePickUpText'", CustomTextView.class);
          target.txvLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.txv_loyalty_order_confirm, "field 'txvLoyaltyPoints'", AppCompatTextView.class);
          // Bound as a plain View with no cast, because the field's type is View.
          target.loyaltyConfirm = Utils.findRequiredView(source, R.id.loyalty_confirm_lyt, "field 'loyaltyConfirm'");
          // track_order_cta has no field of its own; a tap sends the same order id event as
          // tapping the id.
          view = Utils.findRequiredView(source, R.id.track_order_cta, "method 'onClick'");
          trackOrderView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onClick();
               }
          });
     }

     @Override
     public void unbind() {
          OrderConfirmationActivityView target = this.orderTarget;
          // A second unbind throws here, before it reaches the parent's unbind.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.orderTarget = null;

          target.orderID = null;
          target.placeHolder = null;
          target.notificationText = null;
          target.storePickUpHeader = null;
          target.storePickUpText = null;
          target.txvLoyaltyPoints = null;
          target.loyaltyConfirm = null;

          orderIdView.setOnClickListener(null);
          orderIdView = null;
          trackOrderView.setOnClickListener(null);
          trackOrderView = null;

          // The parent layer is released last, after this layer's references are cleared.
          super.unbind();
     }
}
