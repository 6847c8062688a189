/*
 * Attaches debounced click listeners on the select_camera and select_gallery views to the sheet's
 * two handlers; no fields on the target are assigned. Both views are kept so unbind can remove
 * their listeners, and a second unbind throws.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class PickImageOptionView_ViewBinding implements Unbinder {
  private PickImageOptionView target;

  private View cameraView;

  private View galleryView;

  public PickImageOptionView_ViewBinding(PickImageOptionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated sheet.
    view = Utils.findRequiredView(source, R.id.select_camera, "method 'pickCameraClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_gallery, "method 'pickGalleryClick'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickGalleryClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // There are no target fields to clear here, only the two listeners.
    this.target = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
