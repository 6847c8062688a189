/*
 * Binds NavTreeItemTransform rows into a list and posts a click event for the tapped row. The
 * adapter-level position field is shared by all holders. A caller may set it through setPosition,
 * and a tap overwrites it with the holder's layout position. That value is then written onto the
 * clicked item and sent through the app dispatcher.
 */
package app.basetemplate.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.BaseAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder;
import com.zenroro.basetemplate.mastertemplate.view.NavTreeItemView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import com.zenroro.b2b.core.events.CoreEvent;

import com.zenroro.b2b.core.APPNucleus;

public class NavTreeAdapter extends BaseAdapter<NavTreeAdapter.NavTreeViewHolder, NavTreeItemTransform> {

    /**
     * One value for the whole adapter rather than one per row, so the latest write from either
     * setPosition or a tap wins.
     */
    private int position;

    public NavTreeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void updateView(NavTreeViewHolder holder, NavTreeItemTransform data, int position) {
        holder.navTreeItemView.bind(data);
    }

    @Override
    protected NavTreeViewHolder createView(ViewGroup parent, int viewType) {
        return new NavTreeViewHolder(getLayoutInflater().inflate(R.layout.bt_master_nav_tree_item_layout, parent, false));
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * An inner, non-static class, so it can read and write the adapter's position and fetch rows
     * with get.
     */
    public class NavTreeViewHolder extends BaseViewHolder {

        NavTreeItemView navTreeItemView;

        public NavTreeViewHolder(View itemView) {
            super(itemView);
            this.navTreeItemView = new NavTreeItemView(itemView);
            itemView.setOnClickListener((v) -> onItemClicked(v));
        }


        private void postClickEvent(int eventType, BaseMasterItemTransform item) {
            item.setPosition(position);

            Bundle data = new Bundle();
            // The event type goes under the same key as the event name, and the item travels under
            // "ARGUMENTS".
            data.putInt("MASTER_CLICK_EVENT", eventType);
            data.putParcelable("ARGUMENTS", item);
            CoreEvent bundleEvent = new CoreEvent("MASTER_CLICK_EVENT", data);
            APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
        }

        private void onItemClicked(View view) {
            // Written before postClickEvent reads it, so the item carries the row it was tapped on
            // rather than a value from setPosition.
            position = getLayoutPosition();
            postClickEvent(0, get(getCurrentPosition()));
        }

    }
}
