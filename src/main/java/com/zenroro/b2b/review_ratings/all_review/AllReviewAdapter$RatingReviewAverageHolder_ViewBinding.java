/*
 * Wires the three views of RatingReviewAverageHolder (average text, total-ratings text and star
 * bar) from the holder's item view. unbind nulls all three so the holder stops referring to them.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

public final class AllReviewAdapter$RatingReviewAverageHolder_ViewBinding implements Unbinder {
  private AllReviewAdapter.RatingReviewAverageHolder target;

  public AllReviewAdapter$RatingReviewAverageHolder_ViewBinding(
      AllReviewAdapter.RatingReviewAverageHolder target, View source) {
    this.target = target;

    // Each lookup casts to the named type and throws if the layout has no view with that id, so a
    // renamed id fails at bind time.
    target.averageRating = Utils.findRequiredViewAsType(source, R.id.tv_average_ratings, "field 'averageRating'", CustomTextView.class);
    target.totalRatings = Utils.findRequiredViewAsType(source, R.id.tv_total_ratings, "field 'totalRatings'", CustomTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingStarView.class);
  }

  @Override
  public void unbind() {
    AllReviewAdapter.RatingReviewAverageHolder target = this.target;
    // A null target marks the binding as already spent, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageRating = null;
    target.totalRatings = null;
    target.ratingBar = null;
  }
}
