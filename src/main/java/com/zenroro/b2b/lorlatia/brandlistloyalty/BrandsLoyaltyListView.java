/*
 * Shows the user's loyalty programmes as a list, one card per brand, from the layout that init
 * sets up. This view handles none of the user's actions itself. Close, view transactions and each
 * card's more info send CoreEvents through the app dispatcher for whoever listens. setData puts a
 * new adapter on the list each time it is called, and each holder fills its card from one
 * BrandsLoyaltyItem.
 */
package com.zenroro.b2b.lorlatia.brandlistloyalty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.lorlatia.business.BrandsLoyaltyItem;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;

import java.util.ArrayList;

import account.RemoteConfigManager;
import app.core.DecimalFormatUtils;

/**
 * The user's loyalty programmes, one card a brand (tier, points and what they are worth) with its more info;
 * the transactions of all of them, and close.
 */
public class BrandsLoyaltyListView extends BaseView {

    private RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.brands_loyalty_list_fragment;
    }

    @Override
    protected void init() {
        super.init();
        // init must run before setData, because setData uses this field.
        recyclerView = view.findViewById(R.id.recycler_brand_loyalty);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        TextView title = view.findViewById(R.id.txvBrandLoyaltyTitle);
        // The my_rewards string is filled with the loyalty name from remote config, so the heading
        // follows the configured naming.
        title.setText(view.getResources().getString(R.string.my_rewards, RemoteConfigManager.getInstance().getLoyaltyNomenclature()));
        // Both buttons send events with a null bundle, so listeners see only the type.
        view.findViewById(R.id.imvClose).setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
        view.findViewById(R.id.txvViewTransactions).setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("VIEW_TRANSACTIONS", null)));
    }

    public void setData(ArrayList<BrandsLoyaltyItem> brands) {
        BrandsLoyaltyAdapter adapter = new BrandsLoyaltyAdapter(view.getContext());
        // A fresh adapter replaces the previous one, so each call shows exactly the list it is
        // given.
        adapter.setDataprovider(brands);
        recyclerView.setAdapter(adapter);
    }

    public void showError(String message) {
        // Shows a short toast with the message and leaves the list as it is.
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    static class BrandsLoyaltyAdapter extends AILAdapter.RecyclerAdapter<BrandsLoyaltyViewHolder, BrandsLoyaltyItem> {

        BrandsLoyaltyAdapter(Context context) {
            super(context);
        }

        @Override
        protected BrandsLoyaltyViewHolder createView(ViewGroup parent, int viewType) {
            return new BrandsLoyaltyViewHolder(getLayoutInflater().inflate(R.layout.brands_loyalty_item, parent, false));
        }

        @Override
        protected void updateView(BrandsLoyaltyViewHolder holder, BrandsLoyaltyItem item, int position) {
            // Holders are reused across positions, so update sets every field each time; otherwise
            // a recycled card would keep another brand's values.
            holder.update(item);
        }
    }

    static class BrandsLoyaltyViewHolder extends BaseViewHolder2<BrandsLoyaltyItem> {

        private final ImageView logo;
        private final TextView brand, tier, points;

        BrandsLoyaltyViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.imvBrandLogo);
            brand = itemView.findViewById(R.id.txvBrandName);
            tier = itemView.findViewById(R.id.txvTier);
            points = itemView.findViewById(R.id.txvLoyaltyPoints);
        }

        @Override
        public void update(BrandsLoyaltyItem item) {
            brand.setText(item.getBrand());
            tier.setText(item.getLoyaltyTier());
            // Both numbers go through DecimalFormatUtils.format2 before they fill
            // brand_loyalty_points: first the points, then what they are worth.
            points.setText(itemView.getResources().getString(R.string.brand_loyalty_points,
                    DecimalFormatUtils.format2(item.getTotalPoints()), DecimalFormatUtils.format2(item.getLoyaltyValue())));
            ImageRepository.loadImage(itemView.getContext(), item.getLogoURL(), R.drawable.pdp_image_no_show, logo, null);
            // The listener is set again on every update and replaces the one for the previous
            // item, so a click always sends the brand currently shown.
            itemView.findViewById(R.id.txvMoreInfo).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The receiver reads the brand name under the key "BRAND_LOYALTY".
                bundle.putString("BRAND_LOYALTY", item.getBrand());
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MORE_INFO_LOYALTY_CLICKED", bundle));
            });
        }
    }
}
