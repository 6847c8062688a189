/*
 * Looks up the required image view in the source, then throws, so constructing this binding never
 * returns normally. unbind always throws IllegalStateException.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class BrandTopBarView_ViewBinding implements Unbinder {
  public BrandTopBarView_ViewBinding(BrandTopBarView target, View source) {
    AppCompatImageView imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
