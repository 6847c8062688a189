/*
 * Binds ProgressiveListView's listView field to the RecyclerView with id list_view, after the
 * ProgressView binding has set its own fields. unbind clears the field before the parent clears
 * its fields.
 */
package com.zenroro.b2b.core.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class ProgressiveListView_ViewBinding extends ProgressView_ViewBinding {
  private ProgressiveListView target;

  public ProgressiveListView_ViewBinding(ProgressiveListView target, View source) {
    super(target, source);

    this.target = target;

    // Fails while binding when the view is missing or is not a RecyclerView, and names the field
    // in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProgressiveListView target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
