/*
 * Fills the textView field of a FaqAdapter main body row holder from its item view for
 * ButterKnife, and clears it again on unbind.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class FaqAdapter$MainBodyViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.MainBodyViewHolder target;

  public FaqAdapter$MainBodyViewHolder_ViewBinding(FaqAdapter.MainBodyViewHolder target,
      View source) {
    this.target = target;

    // Throws if text_view is missing from the row or is not a CustomTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its textView can still be
    // cleared. A second unbind throws.
    FaqAdapter.MainBodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
