/*
 * Adapter and holders for favourite product tiles, plus the shared base holder that the brand and
 * story adapters also use. The base holder keeps one FavouriteInteractionEvent and refreshes its
 * item on each bind. On a tile tap, a favourite tap or a menu choice, it stamps the current
 * adapter position and an action onto that event and dispatches it app-wide. Product holders lay
 * out a look image view, show an out-of-stock overlay and offer a popup menu to remove, share or
 * move to bag.
 */
package com.zenroro.b2b.favorites.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenroro.b2b.core.APPNucleus;
import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.favorites.FavouriteInteractionEvent;
import com.zenroro.b2b.favorites.transform.FavouriteItem;
import com.zenroro.b2b.favorites.transform.ProductVOTransform;
import com.zenroro.b2b.plp.AbstractProductView;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.ProductLookImageView;

public class ProductAdapter extends AILAdapter.RecyclerAdapter<ProductAdapter.ProductViewHolder, ProductVOTransform> {
    private final String picassoTag;

    public ProductAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }


    @Override
    protected ProductViewHolder createView(ViewGroup viewGroup, int viewType) {
        return new ProductViewHolder(getLayoutInflater().inflate(R.layout.favourite_product_tile, viewGroup, false), picassoTag);
    }

    @Override
    protected void updateView(ProductViewHolder holder, ProductVOTransform dataprovider, int position) {
        holder.update(dataprovider);
    }

    static final class ProductViewHolder extends BaseViewHolder<ProductVOTransform> {
        final ProductLookImageView lookImage;
        @BindView(R.id.out_of_stock_container)
        View outOfStockOverlay;

        @BindView(R.id.divider)
        View divider;

        public ProductViewHolder(View view, String picassoTag) {
            super(view, picassoTag);
            lookImage = new ProductLookImageView(view);
            // Both images take their height from the screen-height rule, and the name is cut to
            // one ellipsized line.
            lookImage.applyScreenHeight(lookImage.getPrimaryImage2());
            lookImage.applyScreenHeight(lookImage.getSecondaryImageView());
            lookImage.getProductName2().setMaxLines(1);
            lookImage.getProductName2().setEllipsize(TextUtils.TruncateAt.END);
            lookImage.layoutMoreColors(view.getResources().getDimensionPixelSize(R.dimen.padding_24), APPNucleus.getPlpImageHeight());
            // The overlay gets the list image height so it covers the picture area.
            setViewHeight(outOfStockOverlay, APPNucleus.getPlpImageHeight());
        }


        @Override
        public void update(ProductVOTransform transform) {
            // bindTransform must run first, since the menu and event handlers read the stored
            // transform and the event's item.
            super.bindTransform(transform);
            // Only the first row shows the divider: position 0 is VISIBLE and position 3 is GONE.
            divider.setVisibility(getCurrentPosition() == 0 ? View.VISIBLE : View.GONE);
            lookImage.setColorIndex(getCurrentPosition());
            lookImage.bindProduct(transform);
            lookImage.bindOfferText();
            lookImage.bindMoreColors();
            loadImage(lookImage.getSecondaryImageView(), transform.getSecondaryImage(), AbstractProductView.getPlaceholderColor(0));
            loadImage(lookImage.getPrimaryImage2(), transform.getPrimaryImage(), AbstractProductView.getPlaceholderColor(0));
            lookImage.getSecondaryImageView().setVisibility(transform.secondaryImageVisibility);
            outOfStockOverlay.setVisibility(transform.isInStock() == true ? View.GONE : View.VISIBLE);
        }


        @OnClick
        void onRemoveClick(final View view) {
            PopupMenu menu = new PopupMenu(itemView.getContext(), view);
            menu.getMenuInflater().inflate(R.menu.favourites_item_menu, menu.getMenu());
            menu.setOnMenuItemClickListener(item -> ProductViewHolder.this.handleMenuItem(item));
            // The first entry of favourites_item_menu is enabled only when the product is in
            // stock.
            menu.getMenu().getItem(0).setEnabled(transform.isInStock());
            menu.show();
        }

        /**
         * Remove reuses the favourite-button path, share sends the resolved product URL with name
         * and brand, and move to bag dispatches the event with ACTION_MOVE_TO_BAG. Every choice,
         * known or not, reports the click as handled.
         */
        private boolean handleMenuItem(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_remove:
                    onFavoriteClick();
                    break;
                case R.id.action_share:
                    // The item view's context is cast to Activity, so the tile must be inflated
                    // from an activity context.
                    AppUtils.shareText(AppUtils.resolveImageUrl(transform.getProductURL(), null), transform.getProductName(), transform.getBrandName(), (Activity) itemView.getContext());
                    break;
                case R.id.action_move_to_bag:
                    event.setPosition(getAdapterPosition());
                    event.setAction(FavouriteInteractionEvent.ACTION_MOVE_TO_BAG);
                    APPNucleus.getmDispatcher().dispatchEvent(event);
                    break;
            }
            return true;
        }
    }

    public static abstract class BaseViewHolder<T extends FavouriteItem> extends PLPAdapter.BaseProductHolder<T> {

        protected final String picassoTag;

        @BindView(R.id.favorite)
        AppCompatImageButton favorite;

        /**
         * One event object per holder is reused: its item is set on bind, and its position and
         * action on each click.
         */
        final FavouriteInteractionEvent event = new FavouriteInteractionEvent();
        protected T transform;

        public BaseViewHolder(View itemView, String picassoTag) {
            super(itemView);
            this.picassoTag = picassoTag;
            // Binding happens here, so subclass @BindView fields are filled before the subclass
            // constructor body runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickedView -> onItemClick(clickedView));
        }

        private void onItemClick(View view) {
            // getAdapterPosition is read at click time, so it reflects removals made since the row
            // was bound.
            event.setPosition(getAdapterPosition());
            event.setAction(FavouriteInteractionEvent.ACTION_CLICK_ITEM);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

        /**
         * Needs existing layout params on the view; only the height is changed.
         */
        protected void setViewHeight(View view, int height) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }

        protected void loadImage(AppCompatImageView view, String url, int defaultColor) {
            // The caller's color is passed as the default, and a second one is chosen from the row
            // position; row 2, for example, uses getPlaceholderColor(2).
            int color = AbstractProductView.getPlaceholderColor(getCurrentPosition());
            ImageRepository.loadImage(itemView.getContext(), url, defaultColor, color, view, picassoTag);
        }

        public void bindTransform(T transform) {
            this.transform = transform;
            event.setItem(transform);
        }

        @Optional
        @OnClick
        protected void onFavoriteClick() {
            event.setPosition(getAdapterPosition());
            event.setAction(FavouriteInteractionEvent.ACTION_REMOVE_FAVOURITE);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }
}
