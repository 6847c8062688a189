/*
 * Attaches ReviewTitleHolder's total-review text view from its item view and clears it on unbind.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public final class AllReviewAdapter$ReviewTitleHolder_ViewBinding implements Unbinder {
  private AllReviewAdapter.ReviewTitleHolder target;

  public AllReviewAdapter$ReviewTitleHolder_ViewBinding(AllReviewAdapter.ReviewTitleHolder target,
      View source) {
    this.target = target;

    // Throws during binding if the title layout lacks total_review.
    target.totalReview = Utils.findRequiredViewAsType(source, R.id.total_review, "field 'totalReview'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AllReviewAdapter.ReviewTitleHolder target = this.target;
    // Guards against unbinding twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalReview = null;
  }
}
