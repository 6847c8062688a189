/*
 * Binds BaseQuickLinkView's title to the R.id.title view of the source and clears it on unbind.
 * findRequiredViewAsType fails when the view is missing or of another type.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class BaseQuickLinkView_ViewBinding implements Unbinder {
  private BaseQuickLinkView target;

  public BaseQuickLinkView_ViewBinding(BaseQuickLinkView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BaseQuickLinkView target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
