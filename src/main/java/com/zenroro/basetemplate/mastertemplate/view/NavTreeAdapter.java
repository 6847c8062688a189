/*
 * Binds NavTreeItemTransform items into a RecyclerView, drawing each row with a NavTreeItemView. A
 * row tap records the row's layout position as analyticsPosition, copies it onto the tapped item
 * and dispatches a MASTER_CLICK_EVENT with that item through the APPNucleus dispatcher.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

public class NavTreeAdapter extends AILAdapter.RecyclerAdapter<NavTreeAdapter.ViewHolder, NavTreeItemTransform> {
    private int analyticsPosition;

    public NavTreeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int type) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.bt_master_nav_tree_item_layout, parent, false));
    }

    @Override
    protected void updateView(ViewHolder viewHolder, NavTreeItemTransform vo, int position) {
        viewHolder.navTreeItemView.bind(vo);
    }

    /**
     * Non-static, so its click handler writes the enclosing adapter's analyticsPosition.
     */
    public class ViewHolder extends AILAdapter.ViewHolder {

        NavTreeItemView navTreeItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            navTreeItemView = new NavTreeItemView(itemView);

            itemView.setOnClickListener(view -> {
                        // Overwrites any value given through setAnalyticsPosition, so each tap
                        // reports its own row position.
                        analyticsPosition = getLayoutPosition();
                        dispatchClickEvent(0, get(getCurrentPosition()));
                    }
            );
        }


        /**
         * The index goes into the bundle under MASTER_CLICK_EVENT, and the item, with its position
         * set, goes under ARGUMENTS.
         */
        private void dispatchClickEvent(int index, BaseMasterItemTransform blogStoryTransform) {
            blogStoryTransform.setPosition(analyticsPosition);
            Bundle data = new Bundle();
            data.putInt("MASTER_CLICK_EVENT", index);
            data.putParcelable("ARGUMENTS", blogStoryTransform);
            CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", data);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    public void setAnalyticsPosition(int analyticsPosition) {
        this.analyticsPosition = analyticsPosition;
    }
}
