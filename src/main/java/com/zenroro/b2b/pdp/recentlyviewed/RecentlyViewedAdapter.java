/*
 * Adapts the product list adapter into fixed-size tiles for a horizontal strip. Every position
 * reports view type 0, so one holder kind is built from a single layout. Each holder gets the
 * inherited pageUrl and the current list type as its source label. setListType must be called
 * before holders are created, because existing holders keep the label they were built with.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.plp.PLPAdapter;

import com.zenroro.b2b.core.APPNucleus;

public class RecentlyViewedAdapter extends PLPAdapter {

    /**
     * Null until setListType, in which case tiles get a null source label.
     */
    private String listType;
    public RecentlyViewedAdapter(Context context, String displayId) {
        super(context, displayId);
    }

    @Override protected BaseProductHolder createView(ViewGroup parent, int viewType) {
        return new ProductViewHolder(getLayoutInflater()
                .inflate(R.layout.product_horizontal_list_item, parent, false)
                , pageUrl
                ,listType);
    }

    /**
     * A single view type means createView always builds a ProductViewHolder.
     */
    @Override public int getItemViewType(int position) {
        return 0;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * A grid holder reshaped into a fixed-width horizontal tile.
     */
    private static class ProductViewHolder extends ProductGridHolder {

        public ProductViewHolder(View itemView, String displayId, String listType) {
            super(itemView, displayId);
            configureItemView();
            productView.setSourceLabel(listType);

        }

        /**
         * Every tile is the shared recently-viewed width with wrapped height, so all tiles line up
         * at one width.
         */
        private void configureItemView() {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = APPNucleus.getRecentlyViewedTileWidth();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);
            int paddingEnd = itemView.getResources().getDimensionPixelSize(R.dimen.padding_8);
            // Right padding only, which spaces neighbouring tiles apart.
            itemView.setPadding(0, 0, paddingEnd, 0);
        }

        /**
         * Lays out the more-colours area using padding_24 and the tile height rather than the
         * grid's own padding.
         */
        @Override protected void applyPadding() {
            int itemHeight = APPNucleus.getRecentlyViewedTileHeight();
            productView.layoutMoreColors(itemView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.padding_24), itemHeight);
        }

        /**
         * The image takes the same width and height that getImageHeight reports, keeping image and
         * tile sizes consistent.
         */
        @Override protected void setImageHeight(AppCompatImageView productImage) {
            ViewGroup.LayoutParams params = productImage.getLayoutParams();
            params.width = APPNucleus.getRecentlyViewedTileWidth();
            params.height = APPNucleus.getRecentlyViewedTileHeight();
            productImage.setLayoutParams(params);
        }

        @Override
        protected int getImageHeight() {
            return APPNucleus.getRecentlyViewedTileHeight();
        }
    }

}
