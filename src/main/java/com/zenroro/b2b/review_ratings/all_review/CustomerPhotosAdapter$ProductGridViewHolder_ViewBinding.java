/*
 * Binds a photo tile holder to its layout. The image, the overlay frame and the extra-count text
 * are required, while the clickable photo tile is optional. When the tile exists, its clicks call
 * the holder's onCustomerPhotosClick. Unbind removes that listener and clears every bound field.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class CustomerPhotosAdapter$ProductGridViewHolder_ViewBinding implements Unbinder {
  private CustomerPhotosAdapter.ProductGridViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener. It stays null when the layout has no
   * photo tile.
   */
  private View photoTileView;

  public CustomerPhotosAdapter$ProductGridViewHolder_ViewBinding(final CustomerPhotosAdapter.ProductGridViewHolder target,
      View source) {
    this.target = target;

    target.ratingImage = Utils.findRequiredViewAsType(source, R.id.rating_image, "field 'ratingImage'", AppCompatImageView.class);
    target.plusFrame = Utils.findRequiredViewAsType(source, R.id.plus_frame, "field 'plusFrame'", FrameLayout.class);
    target.extraImagesCount = Utils.findRequiredViewAsType(source, R.id.tv_extra_images_count, "field 'extraImagesCount'", CustomTextView.class);
    View view = source.findViewById(R.id.photo_tile);
    if (view != null) {
      photoTileView = view;
      // The debouncing listener ignores further clicks until the next main-thread frame, so a
      // double tap dispatches one event.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCustomerPhotosClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    CustomerPhotosAdapter.ProductGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingImage = null;
    target.plusFrame = null;
    target.extraImagesCount = null;

    if(photoTileView != null){
      photoTileView.setOnClickListener(null);
      photoTileView = null;
    }
  }
}
