/*
 * Performs ButterKnife binding for TitleTextView. The constructor copies the required title_text
 * view into the target's field, and unbind nulls it again.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class TitleTextView_ViewBinding implements Unbinder {
  private TitleTextView target;

  public TitleTextView_ViewBinding(TitleTextView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TitleTextView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
