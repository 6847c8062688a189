/*
 * Recycler adapter for delivery charge rows: view type 1 inflates a header row with a count, any
 * other type a plain description tile, and each holder fills its text views from the item's
 * DeliveryChargeVOTransform.
 */
package com.zenroro.b2b.deliverycharges;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.views.CustomTextView;

public class DeliveryChargesAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.BaseProductHolder, DeliveryChargeVOTransform> {

    public DeliveryChargesAdapter(final Context context) {
        super(context);
    }

    @Override
    protected PLPAdapter.BaseProductHolder createView(final ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new DeliveryChargeHeader(getLayoutInflater().inflate(R.layout.delivery_charge_item_header_layout, parent, false));
        }
        return new DeliveryChargeTile(getLayoutInflater().inflate(R.layout.delivery_charge_description, parent, false));
    }

    @Override
    protected void updateView(PLPAdapter.BaseProductHolder holder, DeliveryChargeVOTransform item, int i) {
        holder.update(item);
    }

    /**
     * The item decides its own row kind; only 1 maps to the header.
     */
    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }

    static class DeliveryChargeTile extends PLPAdapter.BaseProductHolder<DeliveryChargeVOTransform> {

        @BindView(R.id.description)
        CustomTextView value;

        /**
         * ButterKnife.bind looks up the binding for the runtime class, so a DeliveryChargeHeader
         * built through this constructor gets both count and value bound.
         */
        public DeliveryChargeTile(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(DeliveryChargeVOTransform deliveryCharge) {
            value.setText(deliveryCharge.getValue());
        }
    }

    final static class DeliveryChargeHeader extends DeliveryChargeTile {

        @BindView(R.id.count_text)
        CustomTextView count;

        /**
         * Needs no bind call of its own; the tile constructor already binds this header.
         */
        public DeliveryChargeHeader(View view) {
            super(view);
        }

        /**
         * Sets the description text through the tile, then the count.
         */
        @Override
        public void update(DeliveryChargeVOTransform deliveryCharge) {
            super.update(deliveryCharge);
            count.setText(deliveryCharge.getCount());
        }
    }
}
