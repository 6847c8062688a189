/*
 * Connects an order-details title row's layout to the title holder's fields and routes clicks on
 * the tracking and directions views to the holder. Both listeners debounce rapid repeat taps, and
 * unbind removes them and nulls every bound field. A second unbind call throws rather than
 * clearing the views again.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nnnow.arvind.R;
import butterknife.Unbinder;

import com.zenroro.b2b.views.CustomTextView;

public class OrderDetailsAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.TitleViewHolder target;

  /**
   * Kept so unbind can detach listeners after the holder's fields have been nulled.
   */
  private View trackingUrlView;

  private View directionsView;

  public OrderDetailsAdapter$TitleViewHolder_ViewBinding(final OrderDetailsAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // The tracking view is looked up untyped so the same reference can take the listener and be
    // cast for the field.
    view = Utils.findRequiredView(source, com.nnnow.arvind.R.id.tracking_url, "field 'trackingUrl' and method 'onTrackingClick'");
    target.trackingUrl = Utils.castView(view, com.nnnow.arvind.R.id.tracking_url, "field 'trackingUrl'", CustomTextView.class);
    trackingUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because the tracking handler reads the link from that
        // view's tag.
        target.onTrackingClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.name, "field 'name'", CustomTextView.class);
    target.address = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.address, "field 'address'", CustomTextView.class);
    view = Utils.findRequiredView(source, com.nnnow.arvind.R.id.directions, "field 'directions' and method 'onDirectionsClick'");
    target.directions = Utils.castView(view, com.nnnow.arvind.R.id.directions, "field 'directions'", CustomTextView.class);
    directionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed here; the directions handler finds its data through the adapter
        // position instead.
        target.onDirectionsClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsAdapter.TitleViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.trackingUrl = null;
    target.name = null;
    target.address = null;
    target.directions = null;

    trackingUrlView.setOnClickListener(null);
    trackingUrlView = null;
    directionsView.setOnClickListener(null);
    directionsView = null;
  }
}
