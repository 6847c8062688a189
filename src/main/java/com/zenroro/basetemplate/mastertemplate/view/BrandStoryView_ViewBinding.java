/*
 * Looks up the required description text view in the source, then throws, so constructing this
 * binding never returns normally. unbind always throws IllegalStateException.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class BrandStoryView_ViewBinding implements Unbinder {
  public BrandStoryView_ViewBinding(BrandStoryView target, View source) {
    CustomTextView description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
