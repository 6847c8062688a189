/*
 * Extends the TitleTextView binding, so the super constructor binds the inherited title view first
 * and this class then adds the RecyclerView found under list_view.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class NavTreeView_ViewBinding extends TitleTextView_ViewBinding {
  private NavTreeView target;

  public NavTreeView_ViewBinding(NavTreeView target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NavTreeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Own fields are cleared before super.unbind, the reverse of the order the constructor bound
    // them in.
    super.unbind();
  }
}
