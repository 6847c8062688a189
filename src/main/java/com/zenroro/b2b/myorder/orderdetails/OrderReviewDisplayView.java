/*
 * Shows the rating and review row for one ordered item. bindReviewState hides the row unless there
 * is a review config, the item has a status, the config is enabled and ItemStatusUtils recognises
 * the status name. Otherwise it shows either the first existing review's status, rating and an
 * edit or view label, or an empty rating with a write label. A tap on the rating bar is forwarded
 * to the container. If the option label is visible, the container dispatches REVIEW_LABEL_CLICK
 * with AddEditReviewArguments built from the item. bindReviewState stores reviewConfig, and the
 * click path reads it later.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.orders.newdetails.Item;
import com.zenroro.b2b.model.orders.newdetails.OrderItemStatus;
import com.zenroro.b2b.model.review.ReviewConfigData;
import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.myorder.ratingreview.AddEditReviewArguments;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import status.ItemStatusUtils;
import com.zenroro.b2b.model.review.ReviewStatus;

public class OrderReviewDisplayView extends BaseView {

    @BindView(R.id.order_display_rating_bar)
    RatingStarView ratingBar;

    @BindView(R.id.rate_product_title)
    CustomTextView rateProductTitle;

    @BindView(R.id.tv_review_status)
    CustomTextView reviewStatus;

    @BindView(R.id.review_option_label)
    CustomTextView reviewOptionLabel;

    @BindView(R.id.rate_product_container)
    ConstraintLayout rateProductContainer;

    @BindView(R.id.divider)
    View divider;
    /**
     * Replaced on each bindReviewState call and copied into the review arguments when the row is
     * tapped.
     */
    public ReviewConfigData reviewConfig;

    int position = 0;

    public OrderReviewDisplayView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setDividerVisibility(int visibility){
        divider.setVisibility(visibility);
    }

    /**
     * Routes a rating bar tap to the container so that both share one click handler.
     */
    private void onRateProductClick(View v) {
        rateProductContainer.performClick();
    }

    /**
     * The label text and colour resource both come from the status enum.
     */
    private void showReviewStatus(ReviewStatus reviewStatus1){
        reviewStatus.setVisibility(View.VISIBLE);
        reviewStatus.setText(reviewStatus1.getLabel());
        reviewStatus.setTextColor(ContextCompat.getColor(getView().getContext(), reviewStatus1.getColorRes()));
    }

    /**
     * Copies identity, display and delivery fields from the item into the arguments. Gender and
     * article type are copied only when style info exists and has them.
     */
    private Parcelable buildReviewArguments(OrderDetailsListProductItem productItem){
        AddEditReviewArguments arguments = new AddEditReviewArguments();
        arguments.setItemId(productItem.getItemId());
        arguments.setStyleId(productItem.getProductVOTransform().getStyleId());
        arguments.setSkuId(productItem.getItem().getProduct().getSkuId());
        arguments.setBrandName(productItem.getProductVOTransform().getBrandName());
        arguments.setProductName(productItem.getProductVOTransform().getProductName());
        arguments.setPrimaryImage(productItem.getProductVOTransform().getPrimaryImage());
        arguments.setProductColor(productItem.getItem().getProduct().getColor());
        arguments.setDeliveryDateInfo(productItem.getDeliveryInfo());
        arguments.setSize(productItem.getItem().getProduct().getSize());
        arguments.setQty(productItem.getQty());
        arguments.setReviewConfig(reviewConfig);
        if(productItem.getProductVOTransform().getStyleInfo() != null) {
            if (productItem.getProductVOTransform().getStyleInfo().hasGender())
                arguments.setGender(productItem.getProductVOTransform().getStyleInfo().getGender());
            if (productItem.getProductVOTransform().getStyleInfo().hasPcmArticleType())
                arguments.setPcmArticleType(productItem.getProductVOTransform().getStyleInfo().getPcmArticleType());
        }
        // Uses only the first review in the list, the same one bindReviewState shows. For example,
        // a REJECTED review is sent with edit set to true, and a review in any other status is
        // sent with edit set to false.
        if(productItem.getItem().isReviewPresent()) {
            ReviewModel reviewModel = productItem.getItem().getReviews().get(0);
            ReviewStatus reviewStatus = reviewModel.getStatusEnum();
            arguments.setReviewModel(reviewModel);
            // Only published or rejected reviews open in edit mode
            arguments.setEdit(reviewStatus == ReviewStatus.PUBLISHED || reviewStatus == ReviewStatus.REJECTED);
        }
        return arguments;
    }

    private void onReviewLabelClick(OrderDetailsListProductItem productItem, View view){
        // The label's visibility acts as the gate: when bindReviewState has hidden it, taps on the
        // row dispatch nothing.
        if (reviewOptionLabel.getVisibility() == View.VISIBLE) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARGUMENTS", buildReviewArguments(productItem));
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("REVIEW_LABEL_CLICK", bundle));
        }
    }

    public void hideRateProduct() {
        rateProductContainer.setVisibility(View.GONE);
    }

    public void showRateProduct() {
        rateProductContainer.setVisibility(View.VISIBLE);
    }

    /**
     * For example, with config enabled and a known item status: a PUBLISHED review shows its
     * status, rating and "edit review"; a review in another status without review text hides the
     * label; an item with no review gets rating 0 and "write review". Every other case ends in
     * hideRateProduct.
     */
    public void bindReviewState(OrderDetailsListProductItem orderItem, ReviewConfigData reviewConfig){
        this.reviewConfig = reviewConfig;
        Item item = orderItem.getItem();
        OrderItemStatus status = item.getItemStatus();
        if (reviewConfig != null && status != null) {

            // A status name that fromName does not map returns null, and the row is then hidden.
            ItemStatusUtils itemStatus = ItemStatusUtils.fromName(status.getName());
            if (reviewConfig.isEnabled() && itemStatus != null) {
                if(item.isReviewPresent()){
                    ReviewModel reviewModel = item.getReviews().get(0);

                    ReviewStatus reviewStatus1 = reviewModel.getStatusEnum();
                    // A review with no status enum hides only the status text; the rest of the row
                    // keeps its previous state, and the listeners below are still attached.
                    if(reviewStatus1 == null){
                        reviewStatus.setVisibility(View.GONE);
                    }else {
                        showReviewStatus(reviewStatus1);
                        ratingBar.setRating(reviewModel.getRating());
                        reviewOptionLabel.setVisibility(View.VISIBLE);
                        if(reviewStatus1 == ReviewStatus.PUBLISHED || reviewStatus1 == ReviewStatus.REJECTED){
                            reviewOptionLabel.setText(R.string.edit_review);
                        }else if(!reviewModel.isReviewPresent()){
                            reviewOptionLabel.setVisibility(View.GONE);
                        }
                        else {
                            reviewOptionLabel.setText(R.string.view_review);
                        }
                        showRateProduct();
                    }
                }else{
                    reviewStatus.setVisibility(View.GONE);
                    ratingBar.setRating(0);
                    reviewOptionLabel.setText(R.string.write_review);
                    reviewOptionLabel.setVisibility(View.VISIBLE);
                    showRateProduct();
                }
                // The listener is set again on every bind so that it captures the current item
                // when this view is reused for another row.
                rateProductContainer.setOnClickListener(view -> {
                    onReviewLabelClick(orderItem, view);
                });

                ratingBar.setOnClickListener(this::onRateProductClick);
                // Returns early so that the hideRateProduct fallback below runs only when one of
                // the checks failed.
                return;
            }
        }
        hideRateProduct();
    }
}
