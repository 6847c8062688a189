/*
 * Shows shipping-step bag items on top of MyAbstractBagAdapter, one CheckoutItemViewHolder per
 * ShippingItemVOTransform. Each holder has a nested list of delivery options backed by its own
 * ShippingOptionsAdapter, plus a text shown when no option exists. update takes the options, the
 * selected position and that text's visibility from the transform.
 */
package com.zenroro.b2b.checkout.shipping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;

import com.zenroro.b2b.core.APPNucleus;

public class ShippingItemAdapter extends MyAbstractBagAdapter<ShippingItemVOTransform,
        ShippingItemAdapter.CheckoutItemViewHolder> {

    public ShippingItemAdapter(Context context, String storeType) {
        super(context, storeType);
    }

    @Override
    protected CheckoutItemViewHolder createView(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView adds the item view itself.
        return new CheckoutItemViewHolder(getLayoutInflater().inflate(R.layout
                .checkout_product_info_layout, parent, false), picassoTag);
    }

    static class CheckoutItemViewHolder extends MyBagViewHolder<ShippingItemVOTransform> {
        @BindView(R.id.shipping_options)
        RecyclerView shipingOptions;

        @BindView(R.id.no_delivery_option)
        AppCompatTextView noDeliveryOption;

        final ShippingOptionsAdapter optionsAdapter;

        @Override
        protected String getSourceTag() {
            return "ckt_ship";
        }

        public CheckoutItemViewHolder(View itemView, String storeType) {
            super(itemView, storeType);
            // Nested scrolling is turned off so the inner options list moves with the outer list
            // instead of scrolling on its own.
            shipingOptions.setNestedScrollingEnabled(false);
            shipingOptions.setLayoutManager(new LinearLayoutManager
                    (itemView.getContext()));
            optionsAdapter = new ShippingOptionsAdapter(itemView.getContext());
            shipingOptions.setAdapter(optionsAdapter);

            ViewGroup.LayoutParams params = noDeliveryOption.getLayoutParams();
            // The no-delivery text takes the same height value APPNucleus gives for bag images.
            params.height = APPNucleus.getMyBagImageHeight();
            noDeliveryOption.setLayoutParams(params);
        }

        @Override
        public void update(ShippingItemVOTransform transform) {
            super.update(transform);
            noDeliveryOption.setVisibility(transform.noShippingOptionsVisibility);
            noDeliveryOption.setText(transform.getNoShippingText());
            // Options are set before the selected position so the selection applies to the new
            // list; the position passed is getCurrentPosition() from the base holder.
            optionsAdapter.setDataprovider(transform.getDeliveryOptions());
            optionsAdapter.setSelectedPosition(getCurrentPosition());

            // For items that are not sold out, the info view takes the same visibility as the
            // no-delivery text, so both show or hide together.
            if (!transform.isSoldOut()) {
                getInfoView().setVisibility(transform.noShippingOptionsVisibility);
            }
        }

    }
}
