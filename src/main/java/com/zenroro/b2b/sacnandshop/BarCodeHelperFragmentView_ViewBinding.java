/*
 * Connects a BarCodeHelperFragmentView to its inflated layout: the constructor finds the helper
 * image view and stores it in the target, and unbind clears that reference again.
 */
package com.zenroro.b2b.sacnandshop;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class BarCodeHelperFragmentView_ViewBinding implements Unbinder {
  private BarCodeHelperFragmentView target;

  public BarCodeHelperFragmentView_ViewBinding(BarCodeHelperFragmentView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.helper_image, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BarCodeHelperFragmentView target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
