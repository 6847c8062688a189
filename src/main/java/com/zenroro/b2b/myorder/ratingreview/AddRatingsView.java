/*
 * Screen view for writing or editing a product review: it inflates add_edit_rating_review, fills
 * the product header and, in edit mode, the existing rating, text and review status. Its view
 * fields are assigned by AddRatingsView_ViewBinding, which must run before bindArguments touches
 * them. The close and submit handlers only dispatch events with no payload through the APPNucleus
 * dispatcher.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.utils.ImageRepository;
import app.master.MasterUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.review.ReviewStatus;
import com.zenroro.b2b.core.events.CoreEvent;

public class AddRatingsView extends ProgressView<View> {
    @Override
    protected int getLayout() {
        return R.layout.add_edit_rating_review;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns the content_main ConstraintLayout that the binding class assigned.
     */
    @Override
    public ConstraintLayout getContentView() {
        return mainScrollView;
    }

    /**
     * itemType is passed straight to ImageRepository.loadImage along with a grey placeholder
     * colour. Pre-filling happens only when isEdit is true and a review model exists; in add mode
     * the rating bar, text box and status box keep their layout defaults.
     */
    protected void bindArguments(AddEditReviewArguments arguments, String itemType) {
        brandName.setText(arguments.getBrandName());
        productName.setText(arguments.getProductName());
        ImageRepository.loadImage(getView().getContext(), arguments.getPrimaryImage(), R.color.grey_color, productImage, itemType);
        if (arguments.isEdit() && arguments.getReviewModel() != null) {
            ratingBar.setRating(arguments.getReviewModel().getRating());
            edtWriteReview.setText(arguments.getReviewModel().getText());
            // fromValue may give null for a status it does not map; in that case the status box is
            // neither styled nor made visible here.
            ReviewStatus reviewStatus = ReviewStatus.fromValue(arguments.getReviewModel().getStatus());
            if (reviewStatus != null) {
                // Builds an outlined rectangle with a 1.5 dp stroke in the status colour and no
                // fill, and uses it as the border of the status box.
                ShapeDrawable shapeDrawable = new ShapeDrawable();
                shapeDrawable.setShape(new RectShape());
                shapeDrawable.getPaint().setColor(ContextCompat.getColor(getView().getContext(), reviewStatus.getColor()));
                shapeDrawable.getPaint().setStrokeWidth(MasterUtils.dpToPxFloat(1.5f));
                shapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
                llReviewStatusContainer.setBackground(shapeDrawable);
                ivReviewStatus.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), reviewStatus.getIconRes()));
                tvReviewStatusLabel.setText(reviewStatus.getLabel());
                llReviewStatusContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @BindView(R.id.content_main)
    ConstraintLayout mainScrollView;
    @BindView(R.id.primary_image)
    AppCompatImageView productImage;
    @BindView(R.id.brand_name)
    CustomTextView brandName;
    @BindView(R.id.product_name)
    CustomTextView productName;
    @BindView(R.id.rv_photo_selector)
    RecyclerView rvPhotoSelector;
    @BindView(R.id.edt_write_review)
    AppCompatEditText edtWriteReview;
    @BindView(R.id.rating_bar)
    RatingStarView ratingBar;
    @BindView(R.id.btn_submit_review_rating)
    CustomTextView btnSubmitReview;
    @BindView(R.id.ll_review_status_container)
    LinearLayout llReviewStatusContainer;
    @BindView(R.id.iv_review_status)
    AppCompatImageView ivReviewStatus;
    @BindView(R.id.tv_review_status_label)
    CustomTextView tvReviewStatusLabel;

    /**
     * Tied to close_button by the binding class; it dispatches CLOSE_EVENT with no payload.
     */
    @OnClick
    void onCloseButtonClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    /**
     * Tied to btn_submit_review_rating; SUBMIT_RATING carries no data, and the rating bar and text
     * box values are not read here.
     */
    @OnClick
    void onSubmitClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SUBMIT_RATING", null));
    }
}
