/*
 * Shows review photos as a grid of tiles, capped at maxVisibleItems unless showAllItems is set.
 * When there are more photos than the cap, the last visible tile shows a "+N" overlay, and a click
 * on it dispatches "CUSTOMER_PHOTOS_CLICK". A click on any other tile dispatches
 * "CUSTOMER_REVIEW_CLICK" with a ReviewDetailArgument for that photo. Items with view type 1
 * become photo tiles; all others become load-more rows. totalImageCount starts at 1, so
 * setTotalImageCount must be given the real photo count for the overlay and the click choice to be
 * correct.
 */
package com.zenroro.b2b.review_ratings.all_review;

import app.master.MasterUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.model.review.ReviewImageVotTransform;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailArgument;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.utils.ImageRepository;

public class CustomerPhotosAdapter extends AILAdapter.RecyclerAdapter<BaseViewHolder2, ReviewImageVotTransform> {
    protected final String picassoTag;
    /**
     * A count of 1 never exceeds a cap of 1 or more, so no "+N" overlay appears until a real count
     * is set.
     */
    long totalImageCount = 1;
    int maxVisibleItems;
    boolean showAllItems;

    public CustomerPhotosAdapter(Context context, int maxVisibleItems, boolean showAllItems, String picassoTag) {
        super(context);
        this.maxVisibleItems = maxVisibleItems;
        this.showAllItems = showAllItems;
        this.picassoTag = picassoTag;
    }

    public CustomerPhotosAdapter(Context context, String picassoTag) {
        super(context);
        // The short constructor caps the grid at 4 tiles.
        maxVisibleItems = 4;
        showAllItems = false;
        this.picassoTag = picassoTag;
    }

    public void setTotalImageCount(long totalImageCount) {
        this.totalImageCount = totalImageCount;
    }

    @Override
    protected BaseViewHolder2 createView(ViewGroup vg, int viewType) {
        // Type 1 is a photo tile; every other type falls back to the load-more row.
        if (viewType == 1) {
            final View view = getLayoutInflater().inflate(R.layout.review_image_grid_item_layout, vg, false);
            return new ProductGridViewHolder(view, picassoTag);
        } else {
            final View view = getLayoutInflater().inflate(R.layout.load_more_layout, vg, false);
            return new LoadMoreHolder(view);
        }
    }

    @Override
    protected void updateView(BaseViewHolder2 vh, ReviewImageVotTransform item, int pos) {
        vh.update(item);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Example: 10 photos with a cap of 4 show 4 tiles when showAllItems is false, and all 10
        // when it is true.
        return showAllItems ? itemCount : Math.min(itemCount, maxVisibleItems);
    }

    @Override
    public int getItemViewType(int pos) {
        // The type comes from each item, so the data decides which holder createView builds.
        return ((ReviewImageVotTransform) getDataprovider().get(pos)).getViewType();
    }

    public class ProductGridViewHolder extends BaseViewHolder2<ReviewImageVotTransform> {
        @BindView(R.id.rating_image)
        AppCompatImageView ratingImage;
        @BindView(R.id.plus_frame)
        FrameLayout plusFrame;
        @BindView(R.id.tv_extra_images_count)
        CustomTextView extraImagesCount;

        protected final String imageTag;

        public ProductGridViewHolder(View itemView, String imageTag) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.imageTag = imageTag;
        }

        @OnClick
        @Optional
        protected void onCustomerPhotosClick() {
            // The photos event carries this bundle empty; only review clicks fill it.
            final Bundle bundle = new Bundle();
            CoreEvent bundleEvent;
            // the last visible tile stands for the remaining photos
            if (!showAllItems && (totalImageCount > maxVisibleItems) && getCurrentPosition() == maxVisibleItems - 1) {
                bundleEvent = new CoreEvent("CUSTOMER_PHOTOS_CLICK", bundle);
            } else {
                final ReviewImageVotTransform reviewImageVotTransform = getDataprovider().get(getAdapterPosition());
                final ReviewDetailArgument reviewDetailArgument = new ReviewDetailArgument();
                reviewDetailArgument.setReviewId(reviewImageVotTransform.getReviewId());
                reviewDetailArgument.setImageUrl(reviewImageVotTransform.getImage().imageId);
                // The tapped photo's review id and image id go under "ARGUMENTS", the key the
                // fragment forwards to ReviewDetailsActivity.
                bundle.putParcelable("ARGUMENTS", reviewDetailArgument);
                bundleEvent = new CoreEvent("CUSTOMER_REVIEW_CLICK", bundle);
            }
            APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
        }

        @Override
        public void update(ReviewImageVotTransform imageVotTransform) {
            setPosition(getCurrentPosition());
            loadImage(imageTag, imageVotTransform.getImage().getMedium());
            // Example: 10 photos with a cap of 4 put "+7" (10 - (4 - 1)) on the fourth tile,
            // counting that tile's own photo among the hidden ones.
            if ((getCurrentPosition() == maxVisibleItems - 1) && (!showAllItems) && totalImageCount > maxVisibleItems) {
                extraImagesCount.setText(getContext().getString(R.string.plus_image_count, totalImageCount - (maxVisibleItems - 1)));
                plusFrame.setVisibility(View.VISIBLE);
            } else {
                // Other tiles hide the overlay explicitly, because a recycled holder may still
                // show it from an earlier position.
                plusFrame.setVisibility(View.GONE);
            }
        }

        public void loadImage(String imageTag, String url) {
            // Every tile of this adapter loads its image under the same tag.
            ImageRepository.loadImage(itemView.getContext(), url,
                    MasterUtils.randomPriceColorAt(getCurrentPosition()), ratingImage, imageTag);
        }
    }

    public static final class LoadMoreHolder extends BaseViewHolder2<ReviewImageVotTransform> {
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(ReviewImageVotTransform imageVotTransform) {
            // The progress bar's visibility is taken directly from the item's progressVisibility
            // value.
            progressBar.setVisibility(imageVotTransform.progressVisibility);
        }
    }

}
