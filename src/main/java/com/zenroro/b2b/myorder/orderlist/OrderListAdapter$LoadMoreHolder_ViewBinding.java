/*
 * Binds the progress bar of a load-more holder by resource id when constructed and clears it on
 * unbind. findRequiredViewAsType throws if the view is absent or of another type, and a second
 * unbind throws because the target reference is dropped after the first.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public final class OrderListAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
    private OrderListAdapter.LoadMoreHolder target;

    public OrderListAdapter$LoadMoreHolder_ViewBinding(OrderListAdapter.LoadMoreHolder target,
                                                       View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OrderListAdapter.LoadMoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
