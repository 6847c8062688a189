/*
 * Binds one product tile: its brand, name and price, an optional tag, an out-of-stock overlay and
 * a rating summary. The bound product is also kept on productEvent so that clicks carry it. A
 * favourite click toggles the heart, dispatches the event with type 2 through the app dispatcher
 * and logs wishlist analytics.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.nnnow.arvind.R;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

import com.zenroro.b2b.core.APPNucleus;

public class ProductView extends AbstractProductView {
    /**
     * Six colour resources exposed for other classes; nothing in this class reads them.
     */
    public static final int[] labelColors = {
            R.color.p_l1,
            R.color.p_l2,
            R.color.p_l3,
            R.color.p_l4,
            R.color.p_l5,
            R.color.p_l6,

    };

    private TagView tagView;

    public ProductView(View view) {
        super(view);
    }

    private void logAddToWishlistEvent() {
        Bundle parameters = new Bundle();
        parameters.putString("fb_content_id", getProductEvent().getProduct().getStyleId());
        parameters.putString("fb_currency", "INR");
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_description", getProductEvent().getProduct().getProductName());
        FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_add_to_wishlist", parameters, getProductEvent().getProduct().getSellingPriceMin());
    }

    @Override
    protected void init() {
        super.init();
        // Wraps the same tile view, so the tag fields are looked up inside this tile.
        tagView = new TagView(view);
    }

    @Override
    @OnClick
    @Optional
    void onFavouriteClick() {
        // The new state is the opposite of what the heart currently shows; the heart is then
        // updated from the event so both agree before dispatch.
        productEvent.setColorIndex(colorIndex);
        productEvent.setFavourite(!favourite.isSelected());
        favourite.setSelected(productEvent.isFavourite());
        productEvent.setEventType(2);
        APPNucleus.getmDispatcher().dispatchEvent(productEvent);
        trackWishlistEvent();
        logWishlistEvent();
        // Sends a wishlist event with the product's minimum selling price as its value, in INR.
        logAddToWishlistEvent();
    }

    public void bindProduct(ProductVOTransform product) {

        if (product.getTag() != null) {
            tagView.showTag();
            tagView.bindTag(product.getTag());
        } else {
            tagView.hideTag();
        }

        // The out-of-stock view and the ratings block are optional in the layout, so each is
        // touched only when present.
        if (outOfStockView != null) {
            if (product.isInStock()) {
                outOfStockView.setVisibility(View.GONE);
            } else {
                outOfStockView.setVisibility(View.VISIBLE);
            }
        }

        // Stored on the event so that a later favourite click refers to this product, even after
        // the view is reused for another position.
        productEvent.setProduct(product);
        this.product = product;
        brandName.setText(product.getBrandName());
        productName.setText(product.getProductName());
        price.setText(product.getPriceSpannable());
        ConstraintLayout ratingsAndReviews = (ConstraintLayout) getView().findViewById(R.id.cl_ratings_details);
        RatingStarView ratingBar = (RatingStarView) getView().findViewById(R.id.rating_bar);
        TextView totalRatings = (CustomTextView) getView().findViewById(R.id.total_ratings);
        if (ratingsAndReviews != null) {
            // Shows the average rating and the count formatted through a string resource;
            // otherwise the whole block is hidden so a reused view does not keep another product's
            // ratings.
            if (product.isRatingsToBeShown()) {
                ratingBar.setRating(product.getAverageRating());
                totalRatings.setText(view.getContext().getString(R.string.total_ratings_bracket, product.getRatingsCount()));
                ratingsAndReviews.setVisibility(View.VISIBLE);
            } else {
                ratingsAndReviews.setVisibility(View.GONE);
            }
        }
    }
}
