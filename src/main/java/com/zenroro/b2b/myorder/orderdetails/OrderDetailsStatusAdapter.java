/*
 * Lists order status entries in a RecyclerView. Each row inflates order_details_status and is
 * wrapped once in an OrderStatusView owned by its holder, so binding a recycled row only calls
 * updateView on the existing wrapper.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;

public class OrderDetailsStatusAdapter extends AILAdapter.RecyclerAdapter<OrderDetailsStatusAdapter.ViewHolder, OrderDetailsListProductItem.OrderStatusVO> {


    public OrderDetailsStatusAdapter(Context context) {
        super(context);
    }

    @Override
    protected OrderDetailsStatusAdapter.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.order_details_status, parent, false));
    }

    @Override
    protected void updateView(OrderDetailsStatusAdapter.ViewHolder holder, OrderDetailsListProductItem.OrderStatusVO item, int position) {
        holder.view.updateView(item);
    }


    public class ViewHolder extends AILAdapter.ViewHolder {

        OrderStatusView view;

        public ViewHolder(View itemView) {
            super(itemView);
            // The wrapper is built once per inflated row and reused for every item later bound to
            // this holder.
            view = new OrderStatusView(itemView);
        }
    }
}
