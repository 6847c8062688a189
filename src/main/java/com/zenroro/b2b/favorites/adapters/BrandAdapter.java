/*
 * Adapter for the favourite brands grid. Each row inflates a brand tile, and its holder shows the
 * brand image with the favourite heart preselected, reusing the shared holder base for click
 * events and image loading.
 */
package com.zenroro.b2b.favorites.adapters;

import com.zenroro.b2b.plp.AbstractProductView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenroro.b2b.core.APPNucleus;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.favorites.transform.BrandVOTransform;

public class BrandAdapter extends AILAdapter.RecyclerAdapter<BrandAdapter.BrandViewHolder, BrandVOTransform> {

    private final String picassoTag;

    public BrandAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected BrandViewHolder createView(ViewGroup viewGroup, int viewType) {
        return new BrandViewHolder(getLayoutInflater().inflate(R.layout.favourites_brand_tile, viewGroup, false), picassoTag);
    }

    @Override
    protected void updateView(BrandViewHolder holder, BrandVOTransform dataprovider, int position) {
        holder.update(dataprovider);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static final class BrandViewHolder extends ProductAdapter.BaseViewHolder<BrandVOTransform> {

        @BindView(R.id.brand_image)
        AppCompatImageView brandImage;


        public BrandViewHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag);
            // The image height comes from the app-wide brand image size and is set once when the
            // holder is created, not on each bind.
            setViewHeight(brandImage, APPNucleus.getBrandImageSize());
        }


        @Override
        public void update(BrandVOTransform transform) {
            super.bindTransform(transform);
            // Placeholder color index 0 is passed as the default; loadImage adds a second color
            // picked from the holder's position.
            loadImage(brandImage, transform.getBrandImage(), AbstractProductView.getPlaceholderColor(0));
            // Every listed brand is a favourite, so the heart is always shown selected.
            favorite.setSelected(true);
        }

    }
}
