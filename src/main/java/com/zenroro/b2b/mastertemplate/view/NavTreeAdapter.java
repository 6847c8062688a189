/*
 * RecyclerView adapter for navigation tree rows. Each holder inflates master_nav_tree_item_layout
 * and wraps it once in a NavTreeItemView, which does all the binding. A row tap looks up the item
 * at the holder's current position, stamps it with the adapter's analytics position and dispatches
 * "MASTER_CLICK_EVENT" with code 0. The event has the same shape the carousel uses.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.mastertemplate.votransform.IMasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform;

public class NavTreeAdapter extends AILAdapter.RecyclerAdapter<NavTreeAdapter.ViewHolder,NavTreeItemTransform> {

    private int analyticsPosition;

    public NavTreeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.master_nav_tree_item_layout,parent,false));
    }

    @Override
    protected void updateView(ViewHolder holder, NavTreeItemTransform item, int position) {
        holder.navTreeItemView.bindNavItem(item);
    }

    public void setAnalyticsPosition(int analyticsPosition) {
        this.analyticsPosition = analyticsPosition;
    }

    public class ViewHolder extends AILAdapter.ViewHolder{
        NavTreeItemView navTreeItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The wrapper is built once per holder and reused each time the holder is rebound.
            navTreeItemView = new NavTreeItemView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is fetched at click time rather than bind time, so a recycled
                    // holder reports the row it now shows. The cast needs the stored item to
                    // implement IMasterVOTransform.
                    dispatchClickEvent(0, (IMasterVOTransform) NavTreeAdapter.this.get(getCurrentPosition()));
                }
            });
        }

        private void dispatchClickEvent(int code, IMasterVOTransform item){
            // This changes the shared item object in place before it is parcelled into the bundle.
            item.setPosition(analyticsPosition);
            Bundle bundle = new Bundle();
            bundle.putInt("MASTER_CLICK_EVENT", code);
            bundle.putParcelable("ARGUMENTS", item);
            CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", bundle);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }
}
