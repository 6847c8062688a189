package com.zenroro.b2b.pdp.reviews;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.core.mvp.view.ViewTyped;
import com.zenroro.b2b.review_ratings.AllReviewActivity;
import com.zenroro.b2b.review_ratings.all_review.AllReviewAdapter;
import com.zenroro.b2b.review_ratings.all_review.AllReviewMapper;
import com.zenroro.b2b.review_ratings.review_details.ReviewDetailsActivity;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import product.ProductLoadEvent;

import java.util.ArrayList;
import java.util.List;

import services.EventBus;

import events.BundleEvent;
import events.BusEvent;

import fragments.BaseFragment2;

public class PDPScrollReviewFragment extends BaseFragment2<PDPReviewScrollView> {

    private ArrayList<ViewTyped> reviews;

    AllReviewAdapter reviewAdapter;

    AllReviewMapper reviewMapper = new AllReviewMapper();
    private String styleId;

    @Override
    public Class<PDPReviewScrollView> getViewClass() {
        return PDPReviewScrollView.class;
    }

    @Override
    protected boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    protected void onBindView() {

    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        Bundle bundle;
        switch (event.getType()) {
            case "CUSTOMER_REVIEW_CLICK":
                if (getActivity() != null) {
                    Bundle reviewBundle = ((BundleEvent) event).getBundle();
                    Intent reviewDetailsIntent = new Intent(getContext(), ReviewDetailsActivity.class);
                    reviewDetailsIntent.putExtras(reviewBundle);
                    startActivity(reviewDetailsIntent);
                }
                break;
            case "SEE_ALL_REVIEW":
                bundle = ((BundleEvent) event).getBundle();
                openReviewList(bundle);
                break;
            case "PRODUCT_LOAD_EVENT":
                ProductVOTransform productVO = ((ProductLoadEvent) event).getProduct();
                showRatings(productVO);
                break;
            case "CUSTOMER_PHOTOS_CLICK":
                bundle = new Bundle();
                bundle.putString("Fragment_Type", "TYPE_CUSTOMER_PHOTOS");
                openReviewList(bundle);
                break;
        }
    }

    private void showRatings(ProductVOTransform productVO) {
        if (productVO.isRatingsToBeShown()) {
            styleId = productVO.getStyleId();
            reviews = new ArrayList<>();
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
        EventBus.getEventBus().unregister("PRODUCT_LOAD_EVENT", this);
        EventBus.getEventBus().unregister("SEE_ALL_REVIEW", this);
        EventBus.getEventBus().unregister("CUSTOMER_PHOTOS_CLICK", this);
        EventBus.getEventBus().unregister("CUSTOMER_REVIEW_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getEventBus().register("PRODUCT_LOAD_EVENT", this);
        EventBus.getEventBus().register("SEE_ALL_REVIEW", this);
        EventBus.getEventBus().register("CUSTOMER_PHOTOS_CLICK", this);
        EventBus.getEventBus().register("CUSTOMER_REVIEW_CLICK", this);
    }

    private void openReviewList(Bundle bundle) {
        Intent reviewIntent = new Intent(getContext(), AllReviewActivity.class);
        bundle.putString("Style_Id", styleId);
        reviewIntent.putExtras(bundle);
        startActivity(reviewIntent);
    }

    private void setupReviewList(List<ViewTyped> reviews) {
        reviewAdapter = reviewAdapter == null ? new AllReviewAdapter(getContext(), getPicassoTag()) : reviewAdapter;
        getview().reviewList.setLayoutManager(getview().createLayoutManager());
        reviewAdapter.setDataprovider(reviews);
        getview().reviewList.setAdapter(reviewAdapter);
    }
}
