/*
 * Binds the list field of ColorSelectionDialogView from the inflated source view in the
 * constructor, and nulls it in unbind so the view can be released.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class ColorSelectionDialogView_ViewBinding implements Unbinder {
  private ColorSelectionDialogView target;

  public ColorSelectionDialogView_ViewBinding(ColorSelectionDialogView target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.color_section_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColorSelectionDialogView target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
