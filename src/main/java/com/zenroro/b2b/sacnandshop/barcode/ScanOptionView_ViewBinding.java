/*
 * Binds ScanOptionView's six fields to the option bar's views by id and clears them on unbind. No
 * click listeners are set here; the screen views bind their own clicks to the same scan_camera and
 * scan_manual ids.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class ScanOptionView_ViewBinding implements Unbinder {
  private ScanOptionView target;

  public ScanOptionView_ViewBinding(ScanOptionView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view found is not a
    // LinearLayout, so both option containers must exist in the wrapped view.
    target.manualScan = Utils.findRequiredViewAsType(source, R.id.scan_manual, "field 'manualScan'", LinearLayout.class);
    target.cameraScan = Utils.findRequiredViewAsType(source, R.id.scan_camera, "field 'cameraScan'", LinearLayout.class);
    target.cameraImage = Utils.findRequiredViewAsType(source, R.id.scan_camera_image, "field 'cameraImage'", AppCompatImageView.class);
    target.cameraText = Utils.findRequiredViewAsType(source, R.id.scan_camera_text, "field 'cameraText'", CustomTextView.class);
    target.manualImage = Utils.findRequiredViewAsType(source, R.id.scan_manual_image, "field 'manualImage'", AppCompatImageView.class);
    target.manualText = Utils.findRequiredViewAsType(source, R.id.scan_manual_text, "field 'manualText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ScanOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first call nulls target, so a second call throws.
    this.target = null;

    // Only the references are cleared; the views themselves stay in the layout.
    target.manualScan = null;
    target.cameraScan = null;
    target.cameraImage = null;
    target.cameraText = null;
    target.manualImage = null;
    target.manualText = null;
  }
}
