/*
 * Finds the child tile's text and image views in the inflated layout and assigns them to the child
 * holder. unbind nulls both views and the stored target, so calling it twice throws.
 */
package com.zenroro.b2b.delightmenu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class DelightMenuChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DelightMenuChildAdapter.ViewHolder target;

  public DelightMenuChildAdapter$ViewHolder_ViewBinding(DelightMenuChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
    // Both lookups are required: an absent id or a view of the wrong class throws during binding.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DelightMenuChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
