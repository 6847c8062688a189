package com.zenroro.b2b.pdp.productdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import java.util.ArrayList;

/**
 * A list of information tiles (title, and icon when it has one): a product's information on the product page, the
 * sections of the account page. A click sends "PRODUCT_INFO_CLICK_EVENT" with the tile's POSITION and the list
 * as ARGUMENTS.
 */
public class ProductInfoAdapter extends AILAdapter.RecyclerAdapter<ProductInfoAdapter.InfoHolder, ProductInfoVOTransform> {

    public ProductInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected InfoHolder createView(ViewGroup parent, int viewType) {
        return new InfoHolder(getLayoutInflater().inflate(R.layout.product_info_tile, parent, false));
    }

    @Override
    protected void updateView(InfoHolder holder, ProductInfoVOTransform item, int position) {
        holder.setPosition(position);
        holder.title.setText(item.getTitle());
        if (item.getIcon() != 0) {
            holder.icon.setImageResource(item.getIcon());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
    }

    public class InfoHolder extends AILAdapter.ViewHolder {

        final TextView title;
        final ImageView icon;

        InfoHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.info_title);
            icon = itemView.findViewById(R.id.info_icon);
            itemView.setOnClickListener(v -> onInfoClick());
        }

        private void onInfoClick() {
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", getCurrentPosition());
            bundle.putParcelableArrayList("ARGUMENTS", new ArrayList<>(getDataprovider()));
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PRODUCT_INFO_CLICK_EVENT", bundle));
        }
    }
}
