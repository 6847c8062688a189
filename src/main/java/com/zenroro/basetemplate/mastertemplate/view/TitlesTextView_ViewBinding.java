/*
 * Performs ButterKnife binding for TitlesTextView. The constructor copies the required title and
 * subtitle views from source into the target's fields, failing if either id is missing or has
 * another type, and unbind nulls both fields again.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class TitlesTextView_ViewBinding implements Unbinder {
  private TitlesTextView target;

  public TitlesTextView_ViewBinding(TitlesTextView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", CustomTextView.class);
    target.subTextView = Utils.findRequiredViewAsType(source,R.id.sub_title_text, "field 'subTextView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TitlesTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.textView = null;
    target.subTextView = null;

  }
}
