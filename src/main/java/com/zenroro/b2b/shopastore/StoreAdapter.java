/*
 * Renders each store as a list row and reports row actions as analytics events. updateView fills a
 * holder from a StoreVOTransform, picking the pickup or shop label from the item's view type and
 * adding extra bottom space to the last row. Clicks on the row, its button or its popup menu all
 * go through sendStoreEvent, which puts a position and an action type into one shared event and
 * dispatches it.
 */
package com.zenroro.b2b.shopastore;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class StoreAdapter extends AILAdapter.RecyclerAdapter<StoreAdapter.StoreHolder, StoreVOTransform> {

    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    protected StoreHolder createView(ViewGroup parent, int viewType) {
        // Every view type inflates the same tile layout; the type only changes the label and menu
        // visibility in updateView.
        return new StoreHolder(getLayoutInflater().inflate(R.layout.store_pickup_tile, parent, false));
    }

    @Override
    protected void updateView(StoreHolder holder, StoreVOTransform item, int position) {
        holder.distance.setText(item.getDistance());
        holder.locationIndex.setText(item.getFormattedIndex());
        holder.storeName.setText(item.getFcName());
        holder.storeInfo.setText(item.getAddress());
        // The index badge's background is tinted with the store colour by multiplying the two.
        holder.locationIndex.getBackground().setColorFilter(item.color, PorterDuff.Mode.MULTIPLY);
        // View type 12 shows the pickup label and hides the menu; any other type shows the shop
        // label and the menu.
        holder.pickupCTA.setText(item.viewType == 12
                ? R.string.pickup_text : R.string.shop_this_store_text);
        holder.moreMenu.setVisibility(item.viewType == 12
                ? View.GONE : View.VISIBLE);
        // The menu icon carries the item's index, which onMoreClick reads back.
        holder.moreMenu.setTag(item.getIndex());
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the row whose index equals the item count, and only when there are two or more
        // rows, gets a 40 px bottom margin. For example, with 3 rows the item with index 3 gets
        // it. Every other row is reset to 0 because rows are recycled.
        if (item.getIndex() == getItemCount() && getItemCount() > 1)
            params.setMargins(0, 0, 0, 40);
        else
            params.setMargins(0, 0, 0, 0);
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so rows of both kinds can share one list.
        StoreVOTransform transform =get(position);
        return transform.viewType;
    }

    public static class StoreHolder extends AILAdapter.ViewHolder {

        /**
         * One event per holder is reused, so each dispatch overwrites the DATA and TYPE extras of
         * the previous one.
         */
        private final CoreEvent analyticsEvent = new CoreEvent("STORE_PICKUP_CTA_EVENT", new Bundle());

        @BindView(R.id.pickup_cta)
        AppCompatTextView pickupCTA;

        @BindView(R.id.more_options)
        ImageView moreMenu;

        @BindView(R.id.store_name)
        AppCompatTextView storeName;

        @BindView(R.id.store_index)
        AppCompatTextView locationIndex;

        @BindView(R.id.distance_text)
        AppCompatTextView distance;

        @BindView(R.id.store_info)
        AppCompatTextView storeInfo;

        public StoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void sendStoreEvent(int position, int type) {
            // DATA carries the position and TYPE the action code, on the shared Bundle.
            analyticsEvent.getmExtra().putInt("DATA", position);
            analyticsEvent.getmExtra().putInt("TYPE", type);
            APPNucleus.getmDispatcher().dispatchEvent(analyticsEvent);
        }

        private void onItemClicked(View v) {
            // A tap on the whole row is sent as action 3 with the adapter position.
            sendStoreEvent(getAdapterPosition(), 3);
        }

        /**
         * Call maps to 7 and directions to 5; any other menu item sends nothing.
         */
        private void onMenuItemSelected(MenuItem item, int position) {
            int type;
            switch (item.getItemId()) {
                case R.id.action_call:
                    type = 7;
                    break;
                case R.id.action_directions:
                    type = 5;
                    break;
                default:
                    return;
            }
            sendStoreEvent(position, type);
        }

        @OnClick
        void onMoreClick(View view) {
            // The tag is the item index set in updateView; the menu reports index - 1, e.g. tag 3
            // gives position 2.
            int position = (Integer) view.getTag();
            PopupMenu menu = new PopupMenu(view.getContext(), view);
            menu.getMenuInflater().inflate(R.menu.shop_a_store_menu, menu.getMenu());
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    onMenuItemSelected(item, position - 1);
                    // Returning true marks the menu click as handled.
                    return true;
                }
            });
            menu.show();
        }

        @OnClick
        void onPickupCTA() {
            // View type 13 sends action 4, any other type sends action 2, both with the adapter
            // position.
            sendStoreEvent(getItemViewType() == 13 ?
                    getAdapterPosition() : getAdapterPosition(), getItemViewType() == 13 ? 4 : 2);
        }
    }
}
