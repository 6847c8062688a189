/*
 * Binds the diagonal divider holder's view field from its inflated layout and clears it again on
 * unbind. The constructor does the lookup, and unbind may run only once.
 */
package com.zenroro.b2b.delightmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class DelightMenuAdapter$DiagonalDividerViewHolder_ViewBinding implements Unbinder {
  private DelightMenuAdapter.DiagonalDividerViewHolder target;

  public DelightMenuAdapter$DiagonalDividerViewHolder_ViewBinding(DelightMenuAdapter.DiagonalDividerViewHolder target,
      View source) {
    this.target = target;

    target.diagonalView = Utils.findRequiredViewAsType(source, R.id.diagonal_view, "field 'diagonalView'", DiagonalView.class);
  }

  @Override
  public void unbind() {
    DelightMenuAdapter.DiagonalDividerViewHolder target = this.target;
    // A second unbind call throws, because the first call has already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diagonalView = null;
  }
}
