/*
 * RecyclerView adapter over the ProductStatus steps of an order item. Each row inflates the
 * order_details_status layout into a holder that wraps it in an OrderStatusView, and binding
 * passes the step at that position to bindStatus.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;

public class OrderStatusAdapter extends AILAdapter.RecyclerAdapter<OrderStatusAdapter.StatusViewHolder, OrderDetailsListProductItem.ProductStatus> {

    public OrderStatusAdapter(Context context) {
        super(context);
    }
    @Override
    protected StatusViewHolder createView(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
        return new StatusViewHolder(getLayoutInflater().inflate(R.layout.order_details_status,parent,false));
    }
    @Override
    protected void updateView(StatusViewHolder holder, OrderDetailsListProductItem.ProductStatus data, int position) {
        holder.statusView.bindStatus(data);
    }
    public class StatusViewHolder extends AILAdapter.ViewHolder{
        OrderStatusView statusView;
        public StatusViewHolder(View view) {
            super(view);
            // One OrderStatusView is made per holder and reused when the holder is recycled.
            statusView = new OrderStatusView(view);
        }
    }
}
