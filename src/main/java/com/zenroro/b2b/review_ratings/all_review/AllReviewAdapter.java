/*
 * Renders a style's ratings and reviews as one RecyclerView list that mixes six row kinds: average
 * rating, customer photo grid, review count title, single reviews, a see-all link and a load-more
 * spinner. Each data item is an IViewType whose getViewType picks the row. createView inflates the
 * matching layout and holder, and updateView hands the item to that holder's update. Clicks leave
 * the list as CoreEvents on the shared dispatcher: CUSTOMER_REVIEW_CLICK carries a
 * ReviewDetailArgument, and SEE_ALL_REVIEW carries a Fragment_Type extra.
 */
package com.zenroro.b2b.review_ratings.all_review;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.review.ReviewImageVotTransform;
import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.pdp.reviews.ImagesAdapter;
import com.zenroro.b2b.review_ratings.all_review.transforms.ProgressTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.RatingReviewAverageTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.ReviewCustomerPhotosTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.ReviewItemTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.ReviewTitleTransform;
import com.zenroro.b2b.review_ratings.all_review.transforms.SeeAllReviewTransform;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailArgument;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class AllReviewAdapter extends AILAdapter.RecyclerAdapter<AllReviewAdapter.ReviewViewHolder, IViewType> {

    /**
     * Handed on to each image adapter the review and photo rows create.
     */
    protected final String styleId;

    int maxVisibleImages = 5;
    /**
     * Column count of the photo grid built by createGridLayoutManager.
     */
    int spanCount = 4;
    /**
     * Character limit for a collapsed review. Longer texts get the read more/read less spans, and
     * shorter ones are shown whole.
     */
    int maxDescriptionLength = 150;
    /**
     * One instance is shared by every photo holder to build the flat photo list the photos adapter
     * takes.
     */
    private final AllReviewMapper reviewImageConverter = new AllReviewMapper();

    public AllReviewAdapter(Context context, String styleId) {
        super(context);
        this.styleId = styleId;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the item itself, so the order of the data list alone decides which row
        // layout appears at each position.
        return getDataprovider().get(position).getViewType();
    }

    @Override
    protected ReviewViewHolder createView(ViewGroup parent, int viewType) {
        View view;
        ReviewViewHolder holder;
        // View type mapping: 4 is a review, 5 load more, 3 the title, 2 photos and 6 see all.
        // Every other value, including 1, gets the average-rating row, so no type leaves holder
        // unset.
        if (viewType == 4) {
            view = getLayoutInflater().inflate(R.layout.customer_review_item_layout, parent, false);
            // Only review rows receive styleId, for their image adapter.
            holder = new ReviewItemHolder(view, styleId);
        } else if (viewType == 5) {
            view = getLayoutInflater().inflate(R.layout.load_more_layout, parent, false);
            holder = new LoadMoreHolder(view);
        } else if (viewType == 3) {
            view = getLayoutInflater().inflate(R.layout.customer_review_title_item, parent, false);
            holder = new ReviewTitleHolder(view);
        } else if (viewType == 2) {
            view = getLayoutInflater().inflate(R.layout.review_customer_photos_item, parent, false);
            holder = new ReviewCustomerPhotosHolder(view);
        } else if (viewType == 6) {
            view = getLayoutInflater().inflate(R.layout.see_all_review_item, parent, false);
            holder = new SeeAllReviewHolder(view);
        } else {
            view = getLayoutInflater().inflate(R.layout.ratings_review_average_item, parent, false);
            holder = new RatingReviewAverageHolder(view);
        }

        return holder;
    }

    @Override
    protected void updateView(ReviewViewHolder holder, IViewType data, int position) {
        // Raw call: if an item's view type and transform class disagree, the holder's typed update
        // fails here with a ClassCastException.
        holder.update(data);
    }

    public GridLayoutManager createGridLayoutManager() {
        // Four columns with an initial prefetch of 8 items, that is two full rows, so the nested
        // grid can be laid out ahead of scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(8);
        return layoutManager;
    }

    @Override
    public void onViewRecycled(ReviewViewHolder holder) {
        // clear() is empty in the base class and no holder here overrides it, so recycling
        // effectively only reaches super.
        if (holder != null) {
            holder.clear();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Base for every row; the type parameter is the transform class that update receives.
     */
    public static abstract class ReviewViewHolder<T> extends AILAdapter.ViewHolder {

        public ReviewViewHolder(View itemView) {
            super(itemView);
        }

        protected void clear() {

        }

        public abstract void update(T viewTyped);
    }

    /**
     * Non-static so the holder can reach the adapter's context, data and maxDescriptionLength.
     */
    public class ReviewItemHolder extends ReviewViewHolder<ReviewItemTransform> {

        /**
         * Created on the first bind that has images and reused on later binds of this holder; only
         * its data is swapped.
         */
        ImagesAdapter imagesAdapter;

        @BindView(R.id.reviewer_name_date)
        CustomTextView reviewerNameDate;

        @BindView(R.id.rating_bar)
        RatingStarView ratingBar;

        @BindView(R.id.rv_reviews_image)
        RecyclerView reviewImagesList;

        @BindView(R.id.review_description)
        CustomTextView reviewDescription;

        /**
         * Method reference to openReviewDetail, so an image tap opens the detail starting at the
         * tapped image index.
         */
        ImagesAdapter.ImageClickListener imageClickListener = this::openReviewDetail;

        protected final String styleId;

        public ReviewItemHolder(View itemView, String styleId) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.styleId = styleId;
        }

        private void openReviewDetail(int position) {
            // Looks the review up by getCurrentPosition() at click time and assumes that item is a
            // ReviewItemTransform.
            ReviewModel reviewModel = ((ReviewItemTransform) getDataprovider().get(getCurrentPosition())).getReviewModel();
            Bundle bundle = new Bundle();
            ReviewDetailArgument argument = new ReviewDetailArgument();
            argument.setReviewModel(reviewModel);
            argument.setInitialImagePosition(position);
            bundle.putParcelable("ARGUMENTS", argument);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CUSTOMER_REVIEW_CLICK", bundle));
        }

        private void setExpandableText(String text, TextView textView, final ReviewModel reviewModel) {
            // Tapping the trailing label flips isExpanded on the model and rebinds this row.
            // Because the flag lives on the model, the state survives holder recycling.
            ClickableSpan reviewSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    reviewModel.isExpanded = !reviewModel.isExpanded;
                    getOuterAdapter().notifyItemChanged(getCurrentPosition());
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(false);
                    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                }
            };

            // Tapping anywhere else in the text opens the review detail at image 0.
            ClickableSpan readMoreSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openReviewDetail(0);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(false);
                    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
                }
            };
            SpannableString spannableString;
            // Callers only reach this method when text is longer than maxDescriptionLength, so
            // substring(0, 150) cannot go out of range.
            if (reviewModel.isExpanded) {
                spannableString = new SpannableString(text + " " + getContext().getString(R.string.read_less));
            } else {
                spannableString = new SpannableString((text.substring(0, maxDescriptionLength) + " " + getContext().getString(R.string.read_more)));
            }
            // The last 10 characters are treated as the read more/read less label and get bold
            // plus the toggle span, while 0 to length-10 gets the detail span. For a 170-character
            // result, the toggle covers 160 to 170 and the detail span covers 0 to 160.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - 10, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(reviewSpan, spannableString.length() - 10, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(readMoreSpan, 0, spannableString.length() - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            // LinkMovementMethod is what lets the ClickableSpans receive taps; without it they
            // only draw.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void update(ReviewItemTransform viewTyped) {
            ReviewModel reviewModel = viewTyped.getReviewModel();
            setPosition(getCurrentPosition());
            ratingBar.setRating(reviewModel.getRating());
            reviewerNameDate.setText(getContext().getString(R.string.reviewer_name_date, reviewModel.getReviewerName(), reviewModel.getUserSubmissionDate()));
            // Hiding the list when there are no images stops a recycled holder from showing
            // another review's images.
            if (reviewModel.getImageList().size() > 0) {

                if (imagesAdapter == null) {
                    this.imagesAdapter = new ImagesAdapter(getContext(), styleId, imageClickListener);
                }

                this.imagesAdapter.setDataprovider(reviewModel.getImages());
                // A fresh LinearLayoutManager is set on every bind, alongside the reused adapter.
                reviewImagesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                reviewImagesList.setAdapter(imagesAdapter);
                reviewImagesList.setVisibility(View.VISIBLE);
            } else {
                reviewImagesList.setVisibility(View.GONE);
            }
            // Null or short text is set as is; only texts over 150 characters get the expandable
            // spans.
            if (reviewModel.getText() != null && reviewModel.getText().length() > maxDescriptionLength) {
                ReviewItemHolder.this.setExpandableText(reviewModel.getText(), reviewDescription, reviewModel);
            } else {
                reviewDescription.setText(reviewModel.getText());
            }
        }

        /**
         * ButterKnife attaches this to R.id.container, where the tap is debounced.
         */
        @OnClick
        void onReviewItemClick() {
            openReviewDetail(0);
        }

        /**
         * Lets the anonymous span reach the adapter for notifyItemChanged.
         */
        final AllReviewAdapter getOuterAdapter() {
            return AllReviewAdapter.this;
        }

    }

    public final class ReviewCustomerPhotosHolder extends ReviewViewHolder<ReviewCustomerPhotosTransform> {

        CustomerPhotosAdapter photosAdapter;

        List<ReviewImageVotTransform> photos;

        @BindView(R.id.total_photos)
        CustomTextView totalPhotos;

        @BindView(R.id.rv_total_photos_list)
        public RecyclerView totalPhotosList;

        public ReviewCustomerPhotosHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindPhotos(ReviewCustomerPhotosTransform reviewCustomerPhotosTransform) {
            // With a count of zero or less, the header and grid are left as they were and the
            // cached adapter is dropped, so the next bind with photos builds a new one.
            if (reviewCustomerPhotosTransform.getReviewImageCount() > 0) {
                totalPhotos.setText(getContext().getString(R.string.header_customer_photos_number, reviewCustomerPhotosTransform.getReviewImageCount()));
                photosAdapter = photosAdapter == null ? new CustomerPhotosAdapter(getContext(), styleId) : photosAdapter;
                // A new list on each bind, so the adapter never keeps a list filled by an earlier
                // bind.
                photos = new ArrayList<>();
                reviewImageConverter.flattenImages(reviewCustomerPhotosTransform.getReviewImageList(), photos);
                photosAdapter.setDataprovider(photos);
                photosAdapter.setTotalImageCount(reviewCustomerPhotosTransform.getReviewImageCount());
                // Uses the adapter's four-column grid manager with eight-item prefetch.
                totalPhotosList.setLayoutManager(createGridLayoutManager());
                totalPhotosList.setAdapter(photosAdapter);
            } else {
                photosAdapter = null;
            }
        }

        @Override
        public void update(ReviewCustomerPhotosTransform viewTyped) {
            bindPhotos(viewTyped);
        }
    }

    public final class ReviewTitleHolder extends ReviewViewHolder<ReviewTitleTransform> {

        @BindView(R.id.total_review)
        CustomTextView totalReview;

        public ReviewTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(ReviewTitleTransform viewTyped) {
            // Formats the total review count into the header string.
            totalReview.setText(getContext().getString(R.string.header_customer_review_number, viewTyped.getTotalReviews()));
        }
    }


    public final class SeeAllReviewHolder extends ReviewViewHolder<SeeAllReviewTransform> {
        public SeeAllReviewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Nothing to bind; only the click on this row matters.
         */
        @Override
        public void update(SeeAllReviewTransform viewTyped) {

        }

        /**
         * Fires SEE_ALL_REVIEW with Fragment_Type "TYPE_ALL_REVIEW". In AllReviewActivity, any
         * value other than "TYPE_CUSTOMER_PHOTOS" selects the all-reviews fragment.
         */
        @OnClick()
        void onSeeAllReviewClick() {
            Bundle bundle = new Bundle();
            bundle.putString("Fragment_Type", "TYPE_ALL_REVIEW");
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SEE_ALL_REVIEW", bundle));
        }
    }

    /**
     * Static because the spinner row needs nothing from the adapter.
     */
    public static final class LoadMoreHolder extends ReviewViewHolder<ProgressTransform> {

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(ProgressTransform viewTyped) {
            // progressVisibility goes straight to setVisibility, so the transform must hold
            // View.VISIBLE, INVISIBLE or GONE.
            progressBar.setVisibility(viewTyped.progressVisibility);
        }
    }

    public final class RatingReviewAverageHolder extends ReviewViewHolder<RatingReviewAverageTransform> {

        @BindView(R.id.tv_average_ratings)
        CustomTextView averageRating;

        @BindView(R.id.tv_total_ratings)
        CustomTextView totalRatings;

        @BindView(R.id.rating_bar)
        RatingStarView ratingBar;

        public RatingReviewAverageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(RatingReviewAverageTransform viewTyped) {
            // The same average feeds both the number text and the star bar, so the two stay in
            // step.
            averageRating.setText(String.valueOf(viewTyped.getAverageRating()));
            // The ratings count is formatted into the verified-buyers string.
            totalRatings.setText(getContext().getString(R.string.verified_buyers, viewTyped.getRatingsCount()));
            ratingBar.setRating(viewTyped.getAverageRating());
        }
    }
}
