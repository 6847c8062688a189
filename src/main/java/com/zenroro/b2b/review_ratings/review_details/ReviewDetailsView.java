/*
 * View layer of the review screen, holding the pager, indicator, rating, text and status-badge
 * widgets bound from view_ratings_fragment. It sends the close event to the app dispatcher when
 * the close button is tapped. It also provides the show and hide helpers that the screen calls
 * while loading, after the data arrives and when there are no images.
 */
package com.zenroro.b2b.review_ratings.review_details;

import app.master.MasterUtils;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;
import com.rd.PageIndicatorView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.review.ReviewStatus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ReviewDetailsView extends ProgressView<View> {

    @BindView(R.id.review_images_pager)
    public ViewPager reviewImagesPager;

    @BindView(R.id.page_indicator)
    public PageIndicatorView indicator;

    @BindView(R.id.rating_bar)
    RatingStarView ratingBar;

    @BindView(R.id.reviewer_name_date)
    CustomTextView reviewerNameDate;

    @BindView(R.id.review_description)
    CustomTextView reviewDescription;

    @BindView(R.id.content_main)
    public View contentMain;

    @BindView(R.id.ll_review_status_container)
    LinearLayout llReviewStatusContainer;

    @BindView(R.id.iv_review_status)
    AppCompatImageView ivReviewStatus;

    @BindView(R.id.tv_review_status_label)
    CustomTextView tvReviewStatusLabel;

    /**
     * The binding class wires this to the close button, and the screen handles the resulting event
     * by going back.
     */
    @OnClick
    void dispatchEvent() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT_VIEW_RATINGS", null));
    }

    public void hideContent() {
        this.contentMain.setVisibility(View.GONE);
    }

    /**
     * The pager and its indicator are hidden as a pair here and shown as a pair in showImages.
     */
    public void hideImages(String picassoTag) {
        reviewImagesPager.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
    }
    /**
     * Shows a status badge only for reviews opened from an order. A status value that ReviewStatus
     * cannot map returns early and leaves the container's visibility as it was. The badge is a
     * rectangular outline, 1.5dp wide in the status colour, with the status icon and label inside.
     */
    public void updateReviewStatus(boolean isFromMyOrder,ReviewModel reviewModel){
        if(isFromMyOrder) {
            ReviewStatus reviewStatus = ReviewStatus.fromValue(reviewModel.getStatus());
            if (reviewStatus == null) {
                return;
            }

            ShapeDrawable border = new ShapeDrawable();
            border.setShape(new RectShape());
            border.getPaint().setColor(ContextCompat.getColor(getView().getContext(), reviewStatus.getColorRes()));
            border.getPaint().setStrokeWidth(MasterUtils.dpToPxFloat(1.5f));
            border.getPaint().setStyle(Paint.Style.STROKE);
            llReviewStatusContainer.setBackground(border);
            ivReviewStatus.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), reviewStatus.getIconRes()));
            tvReviewStatusLabel.setText(reviewStatus.getLabel());
            llReviewStatusContainer.setVisibility(View.VISIBLE);
        }else{
            llReviewStatusContainer.setVisibility(View.GONE);
        }
    }
    public void showImages() {
        reviewImagesPager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
    }

    public void setReviewDetails(ReviewModel reviewModel) {
        ratingBar.setRating(reviewModel.getRating());
        reviewDescription.setText(reviewModel.getText());
        // Fills the reviewer_name_date format string with the reviewer's name and submission date.
        reviewerNameDate.setText(getView().getContext().getString(R.string.reviewer_name_date, reviewModel.getReviewerName(), reviewModel.getUserSubmissionDate()));
    }

    /**
     * The content area that hideContent hides while the review loads.
     */
    @Override
    public View getContentView() {
        return contentMain;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_ratings_fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
