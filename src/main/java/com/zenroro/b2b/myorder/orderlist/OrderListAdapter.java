/*
 * Feeds order view models into a RecyclerView, choosing between an order row and a load-more row
 * from each model's viewType. Order rows show text fields from the model and a ViewPager of
 * product images sized from the screen width. Tapping the row or an image dispatches a
 * MYORDER_ITEM_CLICK event carrying the order id through the app dispatcher. The load-more row
 * only toggles its progress bar from the model's progressVisibility, which the presenter updates
 * before notifying the item change.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.pdp.productdetails.ImagePagerAdapter;
import com.zenroro.b2b.plp.AbstractProductView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * Adapter class for Order List Screen
 */
public class OrderListAdapter extends AILAdapter.RecyclerAdapter<BaseViewHolder2, OrderItemViewModel> {

    /**
     * Passed to every image pager adapter, so image loads from these rows share one tag.
     */
    protected  final String picassoTag;
    private final int itemWidth;
    private final int itemHeight;

    public OrderListAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
        // Integer arithmetic truncates each step: a 1080 pixel wide screen gives 1080*10/32 = 337
        // wide, then 337*400/309 = 436 high.
        itemWidth = APPNucleus.getScreenWidth() * 10 / 32;
        itemHeight = itemWidth * 400 / 309;
    }

    /**
     * The order id travels under the key "DATA"; whatever listens for MYORDER_ITEM_CLICK opens the
     * detail, not this adapter.
     */
    private void openOrderDetail(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("DATA", orderId);
        CoreEvent bundleEvent = new CoreEvent("MYORDER_ITEM_CLICK", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }


    @Override
    protected BaseViewHolder2 createView(ViewGroup parent, int viewType) {
        // Only viewType 1, the load-more model, gets the progress layout; every other value
        // inflates an order row.
        if (viewType != 1) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.order_list_recycler_item, parent, false));
        } else {
            return new LoadMoreHolder(getLayoutInflater().inflate(R.layout.load_more_layout, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }

    @Override
    protected void updateView(BaseViewHolder2 holder, OrderItemViewModel item, int position) {
        holder.update(item);
    }

    public class ViewHolder extends BaseViewHolder2<OrderItemViewModel> {

        @BindView(R.id.orderStatusText)
        CustomTextView orderDeliveryStatus;

        @BindView(R.id.orderStatus)
        ImageView orderDeliveryStatusIcon;

        @BindView(R.id.orderId)
        CustomTextView orderId;

        @BindView(R.id.orderCost)
        CustomTextView orderedCost;

        @BindView(R.id.orderDate)
        CustomTextView orderedOn;

        @BindView(R.id.orderQty)
        CustomTextView orderQty;

        @BindView(R.id.orderItemCount)
        CustomTextView orderItemCount;

        @BindView(R.id.orderScroll)
        LinearLayout layout;

        @BindView(R.id.orderItemsList)
        ViewPager itemList;

        @BindView(R.id.order_list_item_layout)
        LinearLayout rootLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int position) {

                }

                // Rewrites the counter as the one-based page over the item count, so selecting
                // page index 2 of a five-item order shows 3/5; the count is read through the
                // holder's current position when the event fires, so it follows whichever order
                // the recycled holder shows.
                @Override
                public void onPageSelected(int position) {
                    orderItemCount.setText(position + 1 + "/" +
                            get(getCurrentPosition()).getItemsCount());
                }
            });
            // A tap anywhere on the row resolves the order from the holder's current position at
            // click time, so a recycled holder opens the order it now displays.
            view.setOnClickListener(this::onItemClick);
            // The cast requires the pager's parent in the row layout to be a RelativeLayout; the
            // fixed size from the adapter constructor is applied once per holder, not once per
            // bind.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemList.getLayoutParams();
            layoutParams.height = itemHeight;
            layoutParams.width = itemWidth;
            itemList.setLayoutParams(layoutParams);
            itemList.invalidate();
            rootLayout.invalidate();
        }

        private void onItemClick(View view) {
            openOrderDetail(get(getCurrentPosition()).getOrderId());
        }


        @Override
        public void update(final OrderItemViewModel item) {
            orderId.setText(item.getOrderIdText());
            orderDeliveryStatus.setText(item.getOrderStatus());
            orderedCost.setText(item.getTotalAmountText());
            orderedOn.setText(item.getFormattedDate());
            orderQty.setText(item.getItemsCountText());

            // A new image adapter is built on every bind so its click listener captures this item;
            // the placeholder colour index is the holder position plus the page index, so it
            // differs between rows and pages.
            ViewPagerAdapterBase<Image> imagesAdapter = new ImagePagerAdapter(getLayoutInflater(), picassoTag) {

                private void onImageClick(OrderItemViewModel clickedItem, View view) {
                    openOrderDetail(clickedItem.getOrderId());
                }

                @Override
                protected String getLargeImageUrl(Image image) {
                    return image.getLarge();
                }

                @Override
                protected int getImageBackground(int position) {
                    return AbstractProductView.getPlaceholderColor(ViewHolder.this.getCurrentPosition() + position);
                }

                @Override
                protected View.OnClickListener getImageClickListener() {
                    return view -> onImageClick(item, view);
                }
            };
            itemList.setAdapter(imagesAdapter);
            imagesAdapter.setItems(item.getImages());

            // A newly set adapter starts the pager on its first page, so the counter resets to 1
            // over the item count instead of keeping the previous order's position.
            String itemCount = "1" + "/" + item.getItemsCount();
            orderItemCount.setText(itemCount);
            // Both views hide for single-item orders, following the model's precomputed
            // visibility.
            layout.setVisibility(item.getItemsVisibility());
            orderQty.setVisibility(item.getItemsVisibility());
            orderDeliveryStatusIcon.setBackgroundResource(item.getStatusIconRes());
        }
    }


    /**
     * Static because it reads nothing from the adapter; its spinner shows while a next page loads
     * and hides once the presenter marks the row GONE.
     */
    public static final class LoadMoreHolder extends BaseViewHolder2<OrderItemViewModel> {

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public LoadMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(OrderItemViewModel item) {
            progressBar.setVisibility(item.getProgressVisibility());
        }
    }

}
