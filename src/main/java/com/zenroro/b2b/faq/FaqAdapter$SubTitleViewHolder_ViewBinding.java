/*
 * Wires the textView of a FaqAdapter sub title holder to its row for ButterKnife and drops it
 * again on unbind.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class FaqAdapter$SubTitleViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.SubTitleViewHolder target;

  public FaqAdapter$SubTitleViewHolder_ViewBinding(FaqAdapter.SubTitleViewHolder target,
      View source) {
    this.target = target;

    // Binding throws unless the sub title tile has text_view and it is a CustomTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local first so its field can be nulled once this.target is
    // cleared; a second call throws.
    FaqAdapter.SubTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
