/*
 * Binds ToolBarProgressView's toolbar field to the Toolbar with id toolbar, after the ProgressView
 * binding has set its own fields. unbind clears the field before the parent clears its fields.
 */
package com.zenroro.b2b.core.views;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class ToolBarProgressView_ViewBinding extends ProgressView_ViewBinding {
  private ToolBarProgressView target;

  public ToolBarProgressView_ViewBinding(ToolBarProgressView target, View source) {
    super(target, source);

    this.target = target;

    // Fails while binding when the layout has no view with this id, or that view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ToolBarProgressView target = this.target;
    // unbind works only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
