/*
 * ButterKnife Unbinder for OrderReviewDisplayView. The constructor looks up each bound id inside
 * the source view and assigns it to the target's package-private field; findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind clears those fields and the target
 * reference. The ids here must match the @BindView annotations on OrderReviewDisplayView.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

public class OrderReviewDisplayView_ViewBinding implements Unbinder {
  private OrderReviewDisplayView target;

  public OrderReviewDisplayView_ViewBinding(OrderReviewDisplayView target, View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.order_display_rating_bar, "field 'ratingBar'", RatingStarView.class);
    target.rateProductTitle = Utils.findRequiredViewAsType(source, R.id.rate_product_title, "field 'rateProductTitle'", CustomTextView.class);
    target.reviewStatus = Utils.findRequiredViewAsType(source, R.id.tv_review_status, "field 'reviewStatus'", CustomTextView.class);
    target.reviewOptionLabel = Utils.findRequiredViewAsType(source, R.id.review_option_label, "field 'reviewOptionLabel'", CustomTextView.class);
    target.rateProductContainer = Utils.findRequiredViewAsType(source, R.id.rate_product_container, "field 'rateProductContainer'", ConstraintLayout.class);
    // The divider is kept as a plain View, so it needs no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    OrderReviewDisplayView target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.rateProductTitle = null;
    target.reviewStatus = null;
    target.reviewOptionLabel = null;
    target.rateProductContainer = null;
    target.divider = null;
  }
}
