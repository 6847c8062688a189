/*
 * Extends the base list binding to also bind the container layout by id. Unbind clears that field
 * first and then delegates to the base unbind; a second call throws because the target reference
 * has been dropped.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class OrderListView_ViewBinding extends ProgressiveListView_ViewBinding {
    private OrderListView target21;

    public OrderListView_ViewBinding(OrderListView target21, View source) {
        super(target21, source);
        this.target21 = target21;

        target21.container = Utils.findRequiredViewAsType(source, R.id.order_list_container, "field 'container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderListView target21 = this.target21;
        if (target21 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target21 = null;

        target21.container = null;

        super.unbind();
    }
}
