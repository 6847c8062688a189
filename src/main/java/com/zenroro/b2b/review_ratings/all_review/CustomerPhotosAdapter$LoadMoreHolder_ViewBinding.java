/*
 * Binds the load-more row's progress bar to its holder by id and detaches it on unbind. Binding
 * fails if the row layout has no ProgressBar with that id, and a second unbind throws
 * IllegalStateException.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public final class CustomerPhotosAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private CustomerPhotosAdapter.LoadMoreHolder target;

  public CustomerPhotosAdapter$LoadMoreHolder_ViewBinding(CustomerPhotosAdapter.LoadMoreHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomerPhotosAdapter.LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
