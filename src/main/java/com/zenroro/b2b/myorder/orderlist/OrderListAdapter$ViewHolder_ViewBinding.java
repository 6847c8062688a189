/*
 * Fills the ten view fields of an order row holder from the inflated row by resource id, then
 * nulls them all on unbind. The holder's constructor triggers this through ButterKnife.bind, so
 * every field is set before the holder adds listeners or changes layout params.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderListAdapter.ViewHolder target;

    /**
     * Each lookup throws if the row layout lacks the id or holds a view of another class, so a
     * renamed id in order_list_recycler_item fails at holder creation rather than at bind time.
     */
    public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.orderDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.orderStatusText, "field 'orderDeliveryStatus'", CustomTextView.class);
        target.orderDeliveryStatusIcon = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderDeliveryStatusIcon'", ImageView.class);
        target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", CustomTextView.class);
        target.orderedCost = Utils.findRequiredViewAsType(source, R.id.orderCost, "field 'orderedCost'", CustomTextView.class);
        target.orderedOn = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'orderedOn'", CustomTextView.class);
        target.orderQty = Utils.findRequiredViewAsType(source, R.id.orderQty, "field 'orderQty'", CustomTextView.class);
        target.orderItemCount = Utils.findRequiredViewAsType(source, R.id.orderItemCount, "field 'orderItemCount'", CustomTextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.orderScroll, "field 'layout'", LinearLayout.class);
        target.itemList = Utils.findRequiredViewAsType(source, R.id.orderItemsList, "field 'itemList'", ViewPager.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.order_list_item_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before nulling the fields makes unbind one-shot: any later call
        // finds null and throws.
        this.target = null;

        target.orderDeliveryStatus = null;
        target.orderDeliveryStatusIcon = null;
        target.orderId = null;
        target.orderedCost = null;
        target.orderedOn = null;
        target.orderQty = null;
        target.orderItemCount = null;
        target.layout = null;
        target.itemList = null;
        target.rootLayout = null;
    }
}
