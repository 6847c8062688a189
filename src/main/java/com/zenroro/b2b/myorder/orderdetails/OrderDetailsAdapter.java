/*
 * Shows an order's details as a RecyclerView list of two row kinds: title rows for a consignment,
 * with tracking, name, address and directions, and product rows. Product rows carry a horizontal
 * status strip, price, size lines and return, cancel and exchange buttons. getItemViewType picks
 * the kind from the item's class, createView inflates the matching holder, and updateView hands
 * the item to that holder's bindItem. Clicks are not handled here: each one is packed into a
 * Bundle and dispatched as a CoreEvent through APPNucleus's dispatcher. setReviewConfig should be
 * called before product rows bind, since its value goes straight to the review display.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import account.RemoteConfigManager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.model.review.ReviewConfigData;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class OrderDetailsAdapter extends AILAdapter.RecyclerAdapter<OrderDetailsAdapter.ItemViewHolder, OrderDetailsListItem> {
    /**
     * The view types are 10 for titles and 11 for products; createView treats every value other
     * than 10 as a product.
     */
    int titleViewType = 10;
    int productViewType = titleViewType + 1;
    private final String pageName;
    /**
     * Stays null until setReviewConfig is called and is passed unchecked to each product row's
     * review display.
     */
    private ReviewConfigData reviewConfig;

    public OrderDetailsAdapter(Context context, String pagename) {
        super(context);
        this.pageName = pagename;
    }

    @Override
    protected OrderDetailsAdapter.ItemViewHolder createView(ViewGroup parent, int viewType) {

        if (viewType == titleViewType) {
            return new TitleViewHolder(getLayoutInflater().inflate(R.layout.order_details_title_tile, parent, false));
        } else {
            return new ProductViewHolder(getLayoutInflater().inflate(R.layout.order_details_product_tile, parent, false),pageName);
        }
    }

    public void setReviewConfig(ReviewConfigData reviewConfig) {
        this.reviewConfig = reviewConfig;
    }

    @Override
    public int getItemViewType(int position) {
        // Only title items get the title type, so every other item is bound by ProductViewHolder,
        // which casts it to OrderDetailsListProductItem.
        if (get(position) instanceof OrderDetailsListTilteItem) {
            return titleViewType;
        } else {
            return productViewType;
        }
    }
    @Override
    protected void updateView(ItemViewHolder holder, OrderDetailsListItem item, int index) {
        holder.bindItem(item);
    }

    /**
     * The holders are inner classes so they can read the adapter's data list, context and review
     * config.
     */
    public abstract class ItemViewHolder extends AILAdapter.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each subclass casts the item to the type that getItemViewType matched it to.
         */
        abstract void bindItem(OrderDetailsListItem item);
    }

    public class TitleViewHolder extends ItemViewHolder {
        @BindView(R.id.title)
        CustomTextView title;
        @BindView(R.id.tracking_url)
        CustomTextView trackingUrl;
        @BindView(R.id.name)
        CustomTextView name;
        @BindView(R.id.address)
        CustomTextView address;
        @BindView(R.id.directions)
        CustomTextView directions;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // Binding runs after super so the row view is set before fields and click handlers are
            // attached.
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindItem(OrderDetailsListItem orderDetailsListTilteItem) {
            OrderDetailsListTilteItem item = (OrderDetailsListTilteItem) orderDetailsListTilteItem;
            title.setText(item.title);
            trackingUrl.setVisibility(item.trackingVisibility);
            trackingUrl.setText(item.trackingText);
            // The link is stored in the view's tag so the click handler can read it from the
            // clicked view without fetching the item again.
            trackingUrl.setTag(item.trackingLink);
            // A disabled view gets no click, so rows without a tracking link never raise the
            // tracking event.
            trackingUrl.setEnabled(item.hasTrackingLink);
            name.setText(item.name);
            address.setText(item.address);
            directions.setVisibility(item.directionsVisibility);
            // Name and address share one visibility flag and always show or hide together.
            name.setVisibility(item.itemVisibility);
            address.setVisibility(item.itemVisibility);
        }
        @OnClick
        void onTrackingClick(View view){
            Bundle bundle =new Bundle();
            // The tag is cast to String, so only a String link or null may be stored in it.
            bundle.putString("ARGUMENTS",(String )view.getTag());
            APPNucleus.getmDispatcher().dispatchEvent( new CoreEvent("TRACKING_URL",bundle));
        }
        @OnClick
        void onDirectionsClick(){
            Bundle bundle =new Bundle();
            // The row's item is fetched again at this holder's current position, and its
            // locationUri is sent with the event.
            bundle.putString("ARGUMENTS", ((OrderDetailsListTilteItem)OrderDetailsAdapter.this.get(getCurrentPosition())).locationUri);
            APPNucleus.getmDispatcher().dispatchEvent( new CoreEvent("DIRECTIONS_CLICK",bundle));
        }



    }

    public class ProductViewHolder extends ItemViewHolder {
        /**
         * The product view and review display are built once per holder over the same row view and
         * rebound for each item.
         */
        ProductView productView;
        final String pageName;
        OrderReviewDisplayView reviewDisplay;
        @BindView(R.id.status_recycler)
        RecyclerView statusRecyclerView;

        @BindView(R.id.price_details)
        AppCompatTextView price;

        @BindView(R.id.product_return)
        CustomTextView returnButton;

        @BindView(R.id.product_cancel)
        CustomTextView cancelButton;

        @BindView(R.id.delivered_on)
        CustomTextView deliveryInfo;
        @BindView(R.id.product_size)
        CustomTextView size;
        @BindView(R.id.product_color)
        CustomTextView productColor;
        @BindView(R.id.brand_size)
        CustomTextView brandSize;
        @BindView(R.id.product_qty)
        CustomTextView qty;
        @BindView(R.id.txv_exchange)
        AppCompatTextView txvExchange;


        /**
         * Each product row owns its own status adapter, which is refilled from the item's statuses
         * on every bind.
         */
        OrderStatusAdapter statusAdapter;

        /**
         * Fills the size and colour lines in one of two layouts chosen by the remote size style.
         * In header mode, color, brand size and tenant size are written and only the size line's
         * visibility follows the mapping flag. Otherwise brand size and color follow the flag, and
         * the size line shows the tenant size when mapping is on or the plain "M | Blue" style
         * text when it is off.
         */
        private void bindSizeInfo(OrderDetailsListProductItem item, int visibility) {
            if (RemoteConfigManager.getInstance().getSizeStyle().equals(RemoteConfigManager.headerMode)) {
                productColor.setText(item.getProductColor());
                brandSize.setText(item.getBrandSize());
                size.setText(item.getTanentSize());
                size.setVisibility(visibility);
            } else {
                brandSize.setVisibility(visibility);
                brandSize.setText(item.getBrandSize());

                productColor.setVisibility(visibility);
                productColor.setText(item.getProductColor());
                size.setText(item.isSizeMaping() ? item.getTanentSize() : item.size);
            }

        }

        public ProductViewHolder(View itemView, String pageName) {
            super(itemView);
            this.pageName = pageName;
            ButterKnife.bind(this, itemView);

            // Status steps are laid out horizontally without reversal, left to right in list
            // order.
            statusRecyclerView.setLayoutManager(new LinearLayoutManager(OrderDetailsAdapter.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            statusAdapter = new OrderStatusAdapter(OrderDetailsAdapter.this.getContext());
            statusRecyclerView.setAdapter(statusAdapter);
            productView = new ProductView(itemView);
            reviewDisplay = new OrderReviewDisplayView(itemView);
        }

        @Override
        void bindItem(OrderDetailsListItem orderDetailsListItem) {
            OrderDetailsListProductItem item = (OrderDetailsListProductItem) orderDetailsListItem;

            int sizeVisibility;
            productView.bindProduct(item.getProductVOTransform());
            // The position is set before the review state is bound so the review display knows its
            // row while binding.
            reviewDisplay.setPosition(getCurrentPosition());
            reviewDisplay.bindReviewState(item, reviewConfig);
            productView.loadPrimaryImage(pageName, APPNucleus.getMyBagImageWidth());
            // For example, an item with size mapping off gets GONE, which hides the brand size and
            // color lines outside header mode.
            sizeVisibility = item.isSizeMaping() ? View.VISIBLE : View.GONE;


            // This default size text may be overwritten by bindSizeInfo on the next lines, so it
            // must stay before that call.
            size.setText(item.size);
            qty.setText(item.qty);
            price.setText(item.getPriceSpannable());
            bindSizeInfo(item, sizeVisibility);
            deliveryInfo.setText(item.deliveryInfo);
            // Only null hides the delivery line; an empty string still leaves it visible.
            if (item.deliveryInfo == null) {
                deliveryInfo.setVisibility(View.GONE);
            } else {
                deliveryInfo.setVisibility(View.VISIBLE);
            }
            returnButton.setVisibility(item.returnVisibility);
            txvExchange.setVisibility(item.exchangeVisibility);
            cancelButton.setVisibility(item.cancelVisibility);
            statusAdapter.setDataprovider(item.statuses);
            // The divider is only adjusted while the rate container shows. For rows [title,
            // product, title, product], row 1 is followed by a title and hides its divider, while
            // row 3 is last and shows it. Any exception is printed and leaves the divider as it
            // was.
            if (reviewDisplay.rateProductContainer != null && reviewDisplay.rateProductContainer.getVisibility() == View.VISIBLE) {
                try {
                    // the divider is hidden when the next row starts a new consignment
                    if (OrderDetailsAdapter.this.getDataprovider().size() > getCurrentPosition() + 1) {
                        if (OrderDetailsAdapter.this.getDataprovider().get(getCurrentPosition() + 1) instanceof OrderDetailsListTilteItem) {
                            reviewDisplay.setDividerVisibility(View.GONE);
                        } else {
                            reviewDisplay.setDividerVisibility(View.VISIBLE);
                        }
                    } else {
                        reviewDisplay.setDividerVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }

        @OnClick(R.id.product_return)
        void onReturnClick() {
            Bundle bundle =new Bundle();
            // The adapter position counts title rows too, so receivers of the event must index the
            // full item list, not a product-only list.
            bundle.putInt("POSITION", getAdapterPosition());
            APPNucleus.getmDispatcher().dispatchEvent( new CoreEvent("RETURN_CLICK",bundle));

        }

        @OnClick(R.id.product_cancel)
        void onCancelClick() {
            Bundle bundle =new Bundle();
            bundle.putInt("POSITION", getAdapterPosition());
            APPNucleus.getmDispatcher().dispatchEvent( new CoreEvent("CANCEL_CLICK",bundle));
        }

        @OnClick(R.id.txv_exchange)
        void onExchangeClick() {
            Bundle bundle =new Bundle();
            bundle.putInt("POSITION", getAdapterPosition());
            APPNucleus.getmDispatcher().dispatchEvent( new CoreEvent("EXCHANGE_CLICK",bundle));
        }

    }

}
