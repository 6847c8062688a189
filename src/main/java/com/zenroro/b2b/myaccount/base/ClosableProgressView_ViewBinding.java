/*
 * Binding for ClosableProgressView that first runs the ProgressView parent binding on the same
 * source, then requires an AppCompatTextView with id title_text; unbind throws
 * IllegalStateException on every call.
 */
package com.zenroro.b2b.myaccount.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class ClosableProgressView_ViewBinding extends ProgressView_ViewBinding {
  public ClosableProgressView_ViewBinding(ClosableProgressView target, View source) {
    super(target, source);

    // ClosableProgressView has no title field to bind, so binding always fails after the lookup
    AppCompatTextView title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", AppCompatTextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
