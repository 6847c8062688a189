/*
 * Connects InAppRatingView to its layout. The constructor looks up each required view by id, casts
 * it into the target's field, and attaches debouncing click listeners that forward to the close,
 * submit, skip and sure handlers. The four clickable views are kept in fields so unbind can detach
 * their listeners later. unbind clears the target's view fields and these listeners once; a second
 * call throws.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

public class InAppRatingView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value is how unbind tells that the
     * bindings were already cleared.
     */
    private InAppRatingView target;

    /**
     * These four views are kept only so unbind can remove their click listeners. Skip and sure
     * have no matching field on the target.
     */
    private View closeButtonView;
    private View sureView;
    private View skipView;
    private View submitView;

    public InAppRatingView_ViewBinding(final InAppRatingView target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source the lookup fails, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClick'");
        target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", AppCompatImageView.class);
        closeButtonView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
        // onCloseClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.infoText = Utils.findRequiredViewAsType(source, R.id.tv_info_text, "field 'infoText'", TextView.class);
        target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingStarView'", RatingStarView.class);
        target.submitBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_submit_btn, "field 'submitBtnLayout'", LinearLayout.class);
        target.layoutSkipSure = Utils.findRequiredViewAsType(source, R.id.layout_skip_sure, "field 'layoutSkipSure'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_review_rating, "field 'btnSubmitRating' and method 'onClickSubmit'");
        target.btnSubmitRating = Utils.castView(view, R.id.btn_submit_review_rating, "field 'btnSubmitRating'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layout_progress_bar, "field 'progressLayout'", RelativeLayout.class);
        // btn_skip and btn_sure have no field on the target; only their click listeners are bound.
        view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onClickSkip'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSkip();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClickSure'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSure();
            }
        });
    }

    @Override
    public void unbind() {
        InAppRatingView target = this.target;
        // The first call nulls target, so any later call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;
        target.infoText = null;
        target.ratingStarView = null;
        target.submitBtnLayout = null;
        target.layoutSkipSure = null;
        target.btnSubmitRating = null;
        target.progressLayout = null;

        // Removing the listeners drops the anonymous listeners' references to the target, so the
        // view no longer calls into it.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
