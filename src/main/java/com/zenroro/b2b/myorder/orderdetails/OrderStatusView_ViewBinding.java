/*
 * ButterKnife Unbinder for OrderStatusView. The constructor finds the title, footer, date, both
 * line images and the status icon by id in the source view and assigns them to the target's
 * fields; findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears
 * those fields and the target reference. The ids must match the @BindView annotations on
 * OrderStatusView.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class OrderStatusView_ViewBinding implements Unbinder {
  private OrderStatusView target;

  public OrderStatusView_ViewBinding(OrderStatusView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.order_status_title, "field 'title'", CustomTextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.order_status_footer, "field 'footer'", CustomTextView.class);
    target.footerDate = Utils.findRequiredViewAsType(source, R.id.order_status_footer_date, "field 'footerDate'", CustomTextView.class);
    target.rightLine = Utils.findRequiredViewAsType(source, R.id.order_status_right, "field 'rightLine'", AppCompatImageView.class);
    target.leftLine = Utils.findRequiredViewAsType(source, R.id.order_status_left, "field 'leftLine'", AppCompatImageView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.order_status_center, "field 'statusIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    OrderStatusView target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.footer = null;
    target.footerDate = null;
    target.rightLine = null;
    target.leftLine = null;
    target.statusIcon = null;
  }
}
