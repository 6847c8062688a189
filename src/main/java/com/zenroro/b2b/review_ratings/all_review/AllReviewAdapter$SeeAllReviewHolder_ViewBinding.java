/*
 * Gives SeeAllReviewHolder its click handling: taps on see_all_review call onSeeAllReviewClick
 * through a debouncing listener. No holder fields are bound, so unbind only detaches that listener
 * and drops the stored view.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public final class AllReviewAdapter$SeeAllReviewHolder_ViewBinding implements Unbinder {
  private AllReviewAdapter.SeeAllReviewHolder target;

  private View seeAllView;

  public AllReviewAdapter$SeeAllReviewHolder_ViewBinding(AllReviewAdapter.SeeAllReviewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.see_all_review, "method 'onSeeAllReviewClick'");
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllReviewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // This checks and clears the field directly, because there are no holder fields to null
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
