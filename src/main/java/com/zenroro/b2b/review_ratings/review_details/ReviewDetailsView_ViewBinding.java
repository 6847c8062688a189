/*
 * Connects a ReviewDetailsView to its inflated layout. The constructor looks up each required
 * widget by id, casts it to its field type and assigns it, then installs a debounced click
 * listener on the close button that calls dispatchEvent. unbind undoes all of this, and the base
 * binding clears the progress view's own fields through super.
 */
package com.zenroro.b2b.review_ratings.review_details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;
import com.rd.PageIndicatorView;

public class ReviewDetailsView_ViewBinding extends ProgressView_ViewBinding {
    private ReviewDetailsView target;

    /**
     * Kept so unbind can detach the listener it installed.
     */
    private View closeButton;

    public ReviewDetailsView_ViewBinding(final ReviewDetailsView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the id is missing or
        // the view has the wrong type.
        target.reviewImagesPager = Utils.findRequiredViewAsType(source, R.id.review_images_pager, "field 'reviewImagesPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicator'", PageIndicatorView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingStarView.class);
        target.reviewerNameDate = Utils.findRequiredViewAsType(source, R.id.reviewer_name_date, "field 'reviewerNameDate'", CustomTextView.class);
        target.reviewDescription = Utils.findRequiredViewAsType(source, R.id.review_description, "field 'reviewDescription'", CustomTextView.class);
        target.contentMain = Utils.findRequiredView(source, R.id.content_main, "field 'contentMain'");
        target.llReviewStatusContainer = Utils.findRequiredViewAsType(source, R.id.ll_review_status_container,"field 'llReviewStatusContainer'", LinearLayout.class);
        target.ivReviewStatus = Utils.findRequiredViewAsType(source, R.id.iv_review_status,"field 'ivReviewStatus'", AppCompatImageView.class);
        target.tvReviewStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_review_status_label,"field 'tvReviewStatusLabel'", CustomTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close_button, "method 'dispatchEvent'");
        closeButton = view;
        // Debounced so that near-simultaneous repeat taps do not each fire a close event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dispatchEvent();
            }
        });
    }

    @Override
    public void unbind() {
        ReviewDetailsView target = this.target;
        // Because target is cleared first, a second unbind call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reviewImagesPager = null;
        target.indicator = null;
        target.ratingBar = null;
        target.reviewerNameDate = null;
        target.reviewDescription = null;
        target.contentMain = null;
        target.llReviewStatusContainer = null;
        target.ivReviewStatus = null;
        target.tvReviewStatusLabel = null;

        // Removing the listener drops its reference to the target view before the field is
        // cleared.
        closeButton.setOnClickListener(null);
        closeButton = null;

        super.unbind();
    }
}
