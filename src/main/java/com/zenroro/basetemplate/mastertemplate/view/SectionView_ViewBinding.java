/*
 * Performs ButterKnife binding for SectionView. The constructor copies the required parent
 * ConstraintLayout and RecyclerView from source into the target's fields, failing if either id is
 * missing or has another type, and unbind nulls both fields again.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class SectionView_ViewBinding implements Unbinder {
  private SectionView target;

  public SectionView_ViewBinding(SectionView target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.recyclerView = null;
  }
}
