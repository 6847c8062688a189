/*
 * Binds the photo-count text and the photo grid RecyclerView of ReviewCustomerPhotosHolder from
 * its item view, and drops both references on unbind.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public final class AllReviewAdapter$ReviewCustomerPhotosHolder_ViewBinding implements Unbinder {
  private AllReviewAdapter.ReviewCustomerPhotosHolder target;

  public AllReviewAdapter$ReviewCustomerPhotosHolder_ViewBinding(
      AllReviewAdapter.ReviewCustomerPhotosHolder target, View source) {
    this.target = target;

    target.totalPhotos = Utils.findRequiredViewAsType(source, R.id.total_photos, "field 'totalPhotos'", CustomTextView.class);
    // This RecyclerView later receives the grid layout manager and CustomerPhotosAdapter in
    // bindPhotos.
    target.totalPhotosList = Utils.findRequiredViewAsType(source, R.id.rv_total_photos_list, "field 'totalPhotosList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllReviewAdapter.ReviewCustomerPhotosHolder target = this.target;
    // The first unbind nulled target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPhotos = null;
    target.totalPhotosList = null;
  }
}
