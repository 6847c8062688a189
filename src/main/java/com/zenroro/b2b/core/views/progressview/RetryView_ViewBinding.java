/*
 * Binds RetryView's error text to the server_error view under the source and clears it on unbind.
 * A missing or wrongly typed server_error view makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class RetryView_ViewBinding implements Unbinder {
  private RetryView target;

  public RetryView_ViewBinding(RetryView target, View source) {
    this.target = target;

    target.error = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'error'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RetryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.error = null;
  }
}
