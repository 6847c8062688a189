/*
 * Shows a row of review images in a recycler list and reports taps by position. createView
 * inflates one grid item per holder and passes it the shared image tag. updateView hands each
 * Image to its holder, which loads the medium-size URL with a placeholder colour picked from the
 * row position. Clicks go through the holder to the listener given at construction.
 */
package com.zenroro.b2b.pdp.reviews;

import com.zenroro.b2b.utils.ImageRepository;
import app.master.MasterUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.model.style.Image;

public class ImagesAdapter extends AILAdapter.RecyclerAdapter<BaseViewHolder2, Image> {

    /**
     * Passed to every holder and on to ImageRepository.loadImage, so every load from this adapter
     * carries the same tag.
     */
    protected final String picassoTag;
    protected ImageClickListener clickListener;

    public ImagesAdapter(Context context, String picassoTag, ImageClickListener listener) {
        super(context);
        this.picassoTag = picassoTag;
        this.clickListener = listener;
    }

    @Override
    public void onViewRecycled(BaseViewHolder2 holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void updateView(BaseViewHolder2 holder, Image data, int position) {
        holder.update(data);
    }

    @Override
    protected BaseViewHolder2 createView(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.review_horizontal_grid_item, parent, false);
        return new ImageGridViewHolder(view, picassoTag);
    }

    public interface ImageClickListener {
        void onPositionClick(int position);
    }

    public class ImageGridViewHolder extends BaseViewHolder2<Image> {

        @BindView(R.id.rating_image)
        AppCompatImageView ratingImage;
        protected final String picassoTag;

        public ImageGridViewHolder(View itemView, String picassoTag) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.picassoTag = picassoTag;
        }

        @Override
        public void update(Image data) {
            // Records the position first, because loadImage reads getCurrentPosition to pick the
            // placeholder colour.
            setPosition(getCurrentPosition());
            loadImage(picassoTag, data.getMedium());
        }

        public void loadImage(String tag, String url) {

            // Passes the URL, the colour from MasterUtils.randomPriceColorAt for this position,
            // the target view and the tag.
            ImageRepository.loadImage(
                    itemView.getContext(),
                    url,
                    MasterUtils.randomPriceColorAt(getCurrentPosition()),
                    ratingImage,
                    tag);
        }

        @OnClick
        void onImageClick() {
            // Reports the holder's current position, so the listener can look up the image in the
            // adapter's data.
            clickListener.onPositionClick(getCurrentPosition());
        }
    }
}
