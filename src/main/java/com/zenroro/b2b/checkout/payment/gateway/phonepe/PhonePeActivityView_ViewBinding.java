/*
 * Connects PhonePeActivityView's fields and click handlers to the views in its inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id and casts it where
 * the field has a specific type. It then attaches debounced click listeners: the order id and
 * track-order views both call onClick, and the close button calls onCloseClick. The three
 * clickable views are kept in fields so unbind can remove their listeners. The base binding
 * handles the parent class's views.
 */
package com.zenroro.b2b.checkout.payment.gateway.phonepe;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class PhonePeActivityView_ViewBinding extends ToolBarProgressView_ViewBinding {
  private PhonePeActivityView target;

  private View viewOrderId;

  private View viewTrackOrderCta;

  private View viewCloseButton;

  public PhonePeActivityView_ViewBinding(final PhonePeActivityView target, View source) {
    // The superclass binds the inherited toolbar and progress views first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in the error message.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'relativeLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlPendingScreen = Utils.findRequiredViewAsType(source, R.id.layout_pending_screen, "field 'rlPendingScreen'", RelativeLayout.class);
    // One lookup serves both the field and the listener, so the cast field and the clicked view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.order_id, "field 'txtOrderId' and method 'onClick'");
    target.txtOrderId = Utils.castView(view, R.id.order_id, "field 'txtOrderId'", CustomTextView.class);
    viewOrderId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.track_order_cta, "field 'txtTrackOrder' and method 'onClick'");
    target.txtTrackOrder = Utils.castView(view, R.id.track_order_cta, "field 'txtTrackOrder'", CustomTextView.class);
    viewTrackOrderCta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.layoutUpiCollectInfo = Utils.findRequiredView(source, R.id.upi_collect_info_layout, "field 'layoutUpiCollectInfo'");
    // The close button has no field on the target; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhonePeActivityView target = this.target;
    // A second unbind throws this exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.appBarLayout = null;
    target.rlPendingScreen = null;
    target.txtOrderId = null;
    target.txtTrackOrder = null;
    target.layoutUpiCollectInfo = null;

    // Listeners are removed so these views no longer hold references back to the target.
    viewOrderId.setOnClickListener(null);
    viewOrderId = null;
    viewTrackOrderCta.setOnClickListener(null);
    viewTrackOrderCta = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
