/*
 * Performs ButterKnife binding for NavTreeItemView. The constructor copies the required image and
 * title views from source into the target's fields, failing if either id is missing or has another
 * type, and unbind nulls those fields again.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class NavTreeItemView_ViewBinding implements Unbinder {
  private NavTreeItemView target;

  public NavTreeItemView_ViewBinding(NavTreeItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.nnnow.arvind.R.id.title, "field 'title'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    NavTreeItemView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
  }
}
