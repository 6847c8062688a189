/*
 * Shows each ProductInfoVOTransform in a row with its title and its icon, if it has one.
 * updateView fills the holder and attaches the row's click listener. A tap puts the whole item
 * list and the tapped index into a Bundle and sends it through the app-wide dispatcher, so the
 * receiver can open the list at that entry.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import java.util.ArrayList;

/**
 * The list of product information pages (the product page) or of the account's menu entries (my account): a row a
 * page with its icon and title. A tap sends "PRODUCT_INFO_CLICK_EVENT" with the pages (ARGUMENTS) and the POSITION.
 */
public class ProductInfoAdapter extends AILAdapter.RecyclerAdapter<ProductInfoAdapter.ProductInfoViewHolder, ProductInfoVOTransform> {

    public ProductInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected ProductInfoViewHolder createView(ViewGroup parent, int viewType) {
        return new ProductInfoViewHolder(getLayoutInflater().inflate(R.layout.product_info_item, parent, false));
    }

    @Override
    protected void updateView(ProductInfoViewHolder holder, ProductInfoVOTransform item, int position) {
        holder.update(item);
        // The listener captures the position passed to this bind, so rebinding the row replaces it
        // with a listener for the row's new position.
        holder.itemView.setOnClickListener(v -> onItemClick(position));
    }

    private void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The list is copied whole, so POSITION indexes into it. With three pages and a tap on the
        // second, the receiver gets all three and POSITION 1.
        bundle.putParcelableArrayList("ARGUMENTS", new ArrayList<>(getDataprovider()));
        bundle.putInt("POSITION", position);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PRODUCT_INFO_CLICK_EVENT", bundle));
    }

    static class ProductInfoViewHolder extends BaseViewHolder2<ProductInfoVOTransform> {

        private final ImageView icon;
        private final TextView title;

        ProductInfoViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.product_info_icon);
            title = itemView.findViewById(R.id.product_info_title);
        }

        @Override
        public void update(ProductInfoVOTransform item) {
            title.setText(item.getTitle());
            // Icon 0 means that no drawable was set. Pages built through init() keep the default
            // 0, so they have no icon, while menu entries built with (title, icon) show theirs.
            if (item.getIcon() != 0) {
                icon.setImageResource(item.getIcon());
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
    }
}
