/*
 * Fills each bag row from its item and turns the row's taps into events sent through the app's
 * dispatcher. The adapter's updateView sets the row's position on the holder before it fills the
 * views. The holder keeps the item for the SKU id it sends. The quantity buttons send "QUANTITY"
 * with a step of +1 or -1. The overflow menu sends "REMOVE" or "FAVOURITE" with 0. Each holder
 * reuses one event object and its Bundle, rewriting every key before each dispatch.
 */
package com.zenroro.b2b.checkout.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.ImageRepository;

/**
 * The rows of the bag's products (the bag and the shipping step): each row shows a {@link BagItemAbstract} and
 * sends its quantity changes, removals and moves to favourites as "SHIPPING_OPTIONS_CHANGED_EVENT"s with the
 * row's position, which the bag's fragment and presenter act on.
 */
public abstract class MyAbstractBagAdapter<T extends BagItemAbstract, VH extends MyAbstractBagAdapter.MyBagViewHolder<T>>
        extends AILAdapter.RecyclerAdapter<VH, T> {

    /**
     * The tag handed to ImageRepository.loadImage for every product image these rows load;
     * subclasses pass it on to their holders.
     */
    protected final String picassoTag;

    public MyAbstractBagAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected void updateView(VH holder, T item, int position) {
        // The position is set before the views are filled, so the holder carries this row's
        // position along with its item.
        holder.setPosition(position);
        holder.update(item);
    }

    public static class MyBagViewHolder<T extends BagItemAbstract> extends AILAdapter.ViewHolder {

        @BindView(R.id.product_image)
        AppCompatImageView productImage;

        @BindView(R.id.brand_name)
        AppCompatTextView brandName;

        @BindView(R.id.product_name)
        AppCompatTextView productName;

        @BindView(R.id.price_details)
        AppCompatTextView price;

        @BindView(R.id.applied_promo)
        AppCompatTextView appliedPromo;

        @BindView(R.id.product_size)
        AppCompatTextView size;

        @BindView(R.id.product_color)
        AppCompatTextView color;

        @BindView(R.id.quantity_selected)
        AppCompatTextView quantity;

        @BindView(R.id.quantity_text)
        AppCompatTextView quantitySpillOver;

        @BindView(R.id.out_of_stock_container)
        View outOfStock;

        @BindView(R.id.overflow)
        AppCompatImageView overflow;

        private final String picassoTag;
        /**
         * One event per holder, reused for every tap. Each send sets all four keys, so no value
         * from an earlier tap is left in the Bundle.
         */
        private final CoreEvent event = new CoreEvent("SHIPPING_OPTIONS_CHANGED_EVENT", new Bundle());
        /**
         * Null until the first update; sendEvent reads the SKU id from it.
         */
        private T item;

        public MyBagViewHolder(View itemView, String picassoTag) {
            super(itemView);
            this.picassoTag = picassoTag;
            ButterKnife.bind(this, itemView);
        }

        public void update(T item) {
            this.item = item;
            ImageRepository.loadImage(itemView.getContext(), item.getPrimaryImage(), R.color.transparent, productImage, picassoTag);
            brandName.setText(item.getBrandName());
            productName.setText(item.getProductName());
            price.setText(item.getPriceSpannable());
            appliedPromo.setText(item.getAppliedPromoString());
            // Only a null promo string hides the line; an empty string still leaves it visible.
            appliedPromo.setVisibility(item.getAppliedPromoString() == null ? View.GONE : View.VISIBLE);
            // With size mapping on, the row shows the tenant's size; otherwise it shows the
            // brand's own size.
            size.setText(item.isSizeMappingEnabled() ? item.getTenantSize() : item.getBrandSize());
            color.setText(item.getProductColor());
            quantity.setText(String.valueOf(item.getSelectedQuantity()));
            quantitySpillOver.setText(item.getQuantitySpillOverText());
            // The item holds these visibilities already as View constants, so the row applies them
            // as they are.
            quantitySpillOver.setVisibility(item.quantitySpillOverVisibility);
            outOfStock.setVisibility(item.outOfStockVisibility);
        }

        /**
         * The view over the row that tells why it can't be bought (sold out).
         */
        protected View getInfoView() {
            return outOfStock;
        }

        /**
         * The screen's name in the analytics events of this row.
         */
        protected String getSourceTag() {
            return "bag";
        }

        /**
         * The row's options: remove it, or move it to the favourites.
         */
        public void showOverFlow() {
            PopupMenu popup = new PopupMenu(itemView.getContext(), overflow);
            // Order 0 and 1 put "remove" above "move to favourites" in the menu.
            popup.getMenu().add(0, R.id.action_remove, 0, R.string.remove);
            popup.getMenu().add(0, R.id.action_move_to_favourites, 1, R.string.move_to_favourites);
            popup.setOnMenuItemClickListener(menuItem -> {
                // Any menu item that isn't remove is sent as "FAVOURITE". DATA is 0 because
                // neither choice changes the quantity.
                sendEvent(menuItem.getItemId() == R.id.action_remove ? "REMOVE" : "FAVOURITE", 0);
                return true;
            });
            popup.show();
        }

        @OnClick(R.id.overflow)
        void onOverflowClick() {
            // The analytics event is logged before the menu opens. Subclasses change its screen
            // name through getSourceTag.
            AnalyticsUtils.logGAEvent(getSourceTag(), "more", null, null);
            showOverFlow();
        }

        @OnClick(R.id.quantity_increase_cta)
        void onQuantityIncrease() {
            // DATA holds the step (+1), not the new quantity.
            sendEvent("QUANTITY", 1);
        }

        @OnClick(R.id.quantity_decrease_cta)
        void onQuantityDecrease() {
            sendEvent("QUANTITY", -1);
        }

        /**
         * Sends TYPE, POSITION, DATA and SKU_ID in the holder's single event; update must have run
         * first, since the SKU id comes from the stored item.
         */
        private void sendEvent(String type, int data) {
            event.getmExtra().putString("TYPE", type);
            event.getmExtra().putInt("POSITION", getCurrentPosition());
            event.getmExtra().putInt("DATA", data);
            event.getmExtra().putString("SKU_ID", item.getSkuId());
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }
}
