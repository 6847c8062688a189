/*
 * Binds the four content views of ReviewItemHolder and routes taps on R.id.container to
 * onReviewItemClick, which opens the review detail at image 0. The container view is kept in a
 * field because unbind must detach its listener as well as null the holder's fields.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

public class AllReviewAdapter$ReviewItemHolder_ViewBinding implements Unbinder {
  private AllReviewAdapter.ReviewItemHolder target;

  private View containerView;

  public AllReviewAdapter$ReviewItemHolder_ViewBinding(AllReviewAdapter.ReviewItemHolder target,
      View source) {
    this.target = target;

    target.reviewImagesList = Utils.findRequiredViewAsType(source, R.id.rv_reviews_image, "field 'reviewImagesList'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingStarView.class);
    target.reviewerNameDate = Utils.findRequiredViewAsType(source, R.id.reviewer_name_date, "field 'reviewerNameDate'", CustomTextView.class);
    target.reviewDescription = Utils.findRequiredViewAsType(source, R.id.review_description, "field 'reviewDescription'", CustomTextView.class);
    containerView = Utils.findRequiredView(source, R.id.container, "method 'onReviewItemClick'");
    // The debouncing listener swallows clicks that follow another too quickly, so a rapid double
    // tap dispatches a single CUSTOMER_REVIEW_CLICK.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllReviewAdapter.ReviewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewImagesList = null;
    target.ratingBar = null;
    target.reviewerNameDate = null;
    target.reviewDescription = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // holder reachable through the view.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
