/*
 * Binds an AddImageViewHolder to its add_image_item layout: the fl_add_image_container view
 * becomes addImageLt, and a debounced click on it calls onAddImageClick. unbind clears the field
 * and the listener, and throws if called twice.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ReviewImageAdapter$AddImageViewHolder_ViewBinding implements Unbinder {
  private ReviewImageAdapter.AddImageViewHolder target;

  private View addImageView;

  /**
   * target is final because the anonymous listener captures it.
   */
  public ReviewImageAdapter$AddImageViewHolder_ViewBinding(
      final ReviewImageAdapter.AddImageViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_add_image_container, "field 'addImageLt' and method 'onAddImageClick'");
    target.addImageLt = Utils.castView(view, R.id.fl_add_image_container, "field 'addImageLt'", FrameLayout.class);
    // The same view is kept in addImageView so unbind can still remove the listener after the
    // holder's field is nulled.
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewImageAdapter.AddImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImageLt = null;

    addImageView.setOnClickListener(null);
    addImageView = null;
  }
}
