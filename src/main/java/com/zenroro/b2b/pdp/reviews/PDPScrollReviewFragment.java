/*
 * Shows a product's review summary on its page and opens review screens on request. While resumed
 * it listens on the app dispatcher for four event types. A product load builds the summary rows
 * and fills the list, or hides the strip when the product has no ratings. The style id saved from
 * the last product load with ratings is added to every bundle sent to the all-reviews screen, so a
 * see-all or photo click before that sends a null id.
 */
package com.zenroro.b2b.pdp.reviews;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.review_ratings.AllReviewActivity;
import com.zenroro.b2b.review_ratings.all_review.AllReviewAdapter;
import com.zenroro.b2b.review_ratings.all_review.AllReviewMapper;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailsActivity;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import com.zenroro.b2b.pdp.ProductLoadEvent;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MVFragment;

public class PDPScrollReviewFragment extends MVFragment<PDPReviewScrollView> {

    /**
     * Rebuilt as a new list on each product load that has ratings.
     */
    private ArrayList<IViewType> reviews;

    /**
     * Created on first use and reused across later product loads.
     */
    AllReviewAdapter reviewAdapter;

    AllReviewMapper reviewMapper = new AllReviewMapper();
    private String styleId;

    @Override
    public Class<PDPReviewScrollView> getViewClass() {
        return PDPReviewScrollView.class;
    }

    protected boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    protected void onBindView() {

    }

    @Override
    protected void onUnbindView() {

    }

    /**
     * super.onEvent runs first for every event, and types not listed here pass through the switch
     * with no effect.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        Bundle bundle;
        switch (event.getType()) {
            case "CUSTOMER_REVIEW_CLICK":
                // The activity check skips navigation when the fragment is detached, and the
                // event's extras go to the details screen unchanged.
                if (getActivity() != null) {
                    Bundle reviewBundle = ((CoreEvent) event).getmExtra();
                    Intent reviewDetailsIntent = new Intent(getContext(), ReviewDetailsActivity.class);
                    reviewDetailsIntent.putExtras(reviewBundle);
                    startActivity(reviewDetailsIntent);
                }
                break;
            case "SEE_ALL_REVIEW":
                // Reuses the event's own bundle, so openReviewList writes the style id into the
                // object the sender created.
                bundle = ((CoreEvent) event).getmExtra();
                openReviewList(bundle);
                break;
            case "PRODUCT_LOAD_EVENT":
                // Relies on every event of this type being a ProductLoadEvent; any other class
                // with this type string would fail the cast.
                ProductVOTransform productVO = ((ProductLoadEvent) event).getProduct();
                showRatings(productVO);
                break;
            case "CUSTOMER_PHOTOS_CLICK":
                // Photo clicks carry no extras, so a fresh bundle marks which screen type to open.
                bundle = new Bundle();
                bundle.putString("Fragment_Type", "TYPE_CUSTOMER_PHOTOS");
                openReviewList(bundle);
                break;
        }
    }

    /**
     * getview() is called without a null check, so this must run while the view is bound. The
     * style id is stored only when ratings are shown.
     */
    private void showRatings(ProductVOTransform productVO) {
        if (productVO.isRatingsToBeShown()) {
            styleId = productVO.getStyleId();
            reviews = new ArrayList<>();
            // buildSummary appends rows into the list it is given instead of returning one.
            reviewMapper.buildSummary(productVO, reviews);
            setupReviewList(reviews);
            getview().showContainer();
            getview().hideProgress();
        } else {
            getview().hideContainer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listeners here pairs with the adds in onResume, so no events are handled
        // while paused and no listener is registered twice.
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SEE_ALL_REVIEW", this);
        APPNucleus.getmDispatcher().removeEventListener("CUSTOMER_PHOTOS_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("CUSTOMER_REVIEW_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SEE_ALL_REVIEW", this);
        APPNucleus.getmDispatcher().addEventListener("CUSTOMER_PHOTOS_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("CUSTOMER_REVIEW_CLICK", this);
    }

    private void openReviewList(Bundle bundle) {
        Intent reviewIntent = new Intent(getContext(), AllReviewActivity.class);
        // Written last, so it overwrites any Style_Id already in the caller's bundle.
        bundle.putString("Style_Id", styleId);
        reviewIntent.putExtras(bundle);
        startActivity(reviewIntent);
    }

    private void setupReviewList(List<IViewType> reviews) {
        // The layout manager is recreated on each call while the adapter is kept, and the new data
        // is set on the adapter before it is attached.
        reviewAdapter = reviewAdapter == null ? new AllReviewAdapter(getContext(), getPicassoTag()) : reviewAdapter;
        getview().reviewList.setLayoutManager(getview().createLayoutManager());
        reviewAdapter.setDataprovider(reviews);
        getview().reviewList.setAdapter(reviewAdapter);
    }
}
