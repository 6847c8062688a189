/*
 * For ButterKnife, sets the textView of a FaqAdapter main title holder from the row view, and
 * releases it on unbind.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class FaqAdapter$MainTitleViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.MainTitleViewHolder target;

  public FaqAdapter$MainTitleViewHolder_ViewBinding(FaqAdapter.MainTitleViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when the main title tile lacks a text_view of type CustomTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the holder's field can be nulled after this.target is cleared;
    // repeated unbind throws.
    FaqAdapter.MainTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
