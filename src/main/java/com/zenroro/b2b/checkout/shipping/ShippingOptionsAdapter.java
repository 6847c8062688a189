/*
 * Lists the delivery options of one shipping item and turns taps on them into
 * SHIPPING_OPTION_EVENT dispatches. updateView fills each row from a DeliveryOptionsVOTransform
 * and copies the adapter's selectedPosition into the holder. A click then sends the holder's
 * adapter position as POSITION and that copied value as DATA, with a TYPE of 2 for an option tap
 * or 1 for the edit button. ShippingFragment reads DATA as the index into its shipping items.
 */
package com.zenroro.b2b.checkout.shipping;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.core.APPNucleus;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.events.CoreEvent;

public class ShippingOptionsAdapter extends AILAdapter.RecyclerAdapter<ShippingOptionsAdapter.ShippingItemViewHolder,
        ShippingItemVOTransform.DeliveryOptionsVOTransform> {

    /**
     * Sent as DATA on clicks, so it must be set to this adapter's shipping item row before rows
     * are bound; until then it is 0.
     */
    private int selectedPosition;

    public ShippingOptionsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ShippingItemViewHolder createView(ViewGroup viewGroup, int position) {
        return new ShippingItemViewHolder(getLayoutInflater()
                .inflate(R.layout.shipping_options_layout, viewGroup, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void updateView(ShippingItemViewHolder holder,
                              ShippingItemVOTransform.DeliveryOptionsVOTransform shippingDeliveryOption, int position) {
        holder.shippingOption.setText(shippingDeliveryOption.getHeader());

        holder.prefix.setText(shippingDeliveryOption.getPrefix());
        holder.storeView.setVisibility(shippingDeliveryOption.storeVisibility);
        holder.prefix.setChecked(shippingDeliveryOption.isSelected());
        holder.selectedPosition = selectedPosition;
        // Store pickup is matched case-insensitively against the store_pick string resource; only
        // that type can show the extra discount line.
        if(shippingDeliveryOption.getType().equalsIgnoreCase(APPNucleus.getAppContext().getString(R.string.store_pick))){
            holder.additionalDiscount.setVisibility(shippingDeliveryOption.getAdditionalDiscountVisibility());
            holder.additionalDiscount.setText(shippingDeliveryOption.getStorePickUpIncentive());
        }else{
            holder.additionalDiscount.setVisibility(View.GONE);
        }
        // When there is no store, the name and address texts are left as they were.
        if(shippingDeliveryOption.getStore() != null){
            holder.storeName.setText(shippingDeliveryOption.getStore().getFcName());
            holder.storeAddress.setText(shippingDeliveryOption.getShortAddress());
        }

    }

    final static class ShippingItemViewHolder extends AILAdapter.ViewHolder {

        @BindView(R.id.shipping_option_prefix)
        AppCompatCheckedTextView prefix;

        @BindView(R.id.shipping_option)
        AppCompatCheckedTextView shippingOption;

        @BindView(R.id.store_view)
        View storeView;

        @BindView(R.id.store_name)
        CustomTextView storeName;

        @BindView(R.id.store_address)
        CustomTextView storeAddress;

        @BindView(R.id.additional_discount)
        AppCompatTextView additionalDiscount;

        int selectedPosition;

        /**
         * Each holder has one event and one Bundle, reused on every click, and its keys are
         * overwritten before each dispatch.
         */
        final CoreEvent event = new CoreEvent("SHIPPING_OPTION_EVENT", new Bundle());

        public ShippingItemViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.shipping_option_prefix, R.id.shipping_option})
        void onShippingOptionClick() {
            // The row's current position in the adapter, which ShippingFragment uses to pick the
            // delivery option.
            event.getmExtra().putInt("POSITION", getAdapterPosition());
            event.getmExtra().putInt("DATA", selectedPosition);
            event.getmExtra().putInt("TYPE", 2);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

        @OnClick(R.id.main_cta)
        void onEditButtonClick() {
            // Sends the same keys as an option tap but with TYPE 1, which ShippingFragment always
            // routes to store pickup.
            event.getmExtra().putInt("POSITION", getAdapterPosition());
            event.getmExtra().putInt("DATA", selectedPosition);
            event.getmExtra().putInt("TYPE", 1);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

    }
}
