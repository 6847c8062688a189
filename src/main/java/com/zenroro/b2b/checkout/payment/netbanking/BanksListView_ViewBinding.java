/*
 * Binds BanksListView's RecyclerView field to the view with id list after the base binding handles
 * the title view's views. unbind clears the field again.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView_ViewBinding;

public class BanksListView_ViewBinding extends ClosableTitleView_ViewBinding {
  private BanksListView target;

  public BanksListView_ViewBinding(BanksListView target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BanksListView target = this.target;
    // Calling unbind a second time throws instead of clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
