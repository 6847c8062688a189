/*
 * Binds a SelectedImageViewHolder to its selected_image_item layout: the image, progress overlay
 * and delete icon go into the holder's fields, and a debounced click on the delete icon calls
 * onDeleteImageClick. unbind nulls the three fields and removes the listener, throwing on a second
 * call.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public final class ReviewImageAdapter$SelectedImageViewHolder_ViewBinding implements Unbinder {
  private ReviewImageAdapter.SelectedImageViewHolder target;

  private View deleteImageView;

  public ReviewImageAdapter$SelectedImageViewHolder_ViewBinding(
      final ReviewImageAdapter.SelectedImageViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the item layout.
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.iv_selected_image, "field 'displayImage'", ImageView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
    // The delete icon is found once, cast into deleteImage and kept in deleteImageView so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_delete_image, "field 'deleteImage' and method 'onDeleteImageClick'");
    target.deleteImage = Utils.castView(view, R.id.iv_delete_image, "field 'deleteImage'", ImageView.class);
    deleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewImageAdapter.SelectedImageViewHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayImage = null;
    target.progressLayout = null;
    target.deleteImage = null;

    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
  }
}
