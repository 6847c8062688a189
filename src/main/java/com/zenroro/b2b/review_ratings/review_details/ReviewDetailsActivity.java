/*
 * Shows one review: its rating, text, reviewer line and a swipeable image pager with a page
 * indicator. When the launching intent already carries the review, it is drawn at once. Otherwise
 * the presenter fetches it by id, and the result arrives as a REVIEW_DETAILS_API_SUCCESS event on
 * the app dispatcher, which onEvent turns into the same updateView call. The listeners for that
 * event, the close event and the image-click event exist only between onResume and onPause, so
 * this screen does not see events dispatched while it is paused.
 */
package com.zenroro.b2b.review_ratings.review_details;

import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.review.ReviewModel;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.pdp.productdetails.ProductGalleryFragment;

import java.io.Serializable;
import java.util.ArrayList;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class ReviewDetailsActivity extends BaseStateActivity<LoadingViewState,
        ReviewDetailsView, ReviewDetailsPresenter> {
    ReviewImagePagerAdapter imagePagerAdapter;
    private ReviewDetailArgument argument;

    @Override
    protected void onBindView() {
        // Expects the extras to hold a ReviewDetailArgument under "ARGUMENTS"; the
        // "IS_FROM_MY_ORDER" flag defaults to false and only controls the status badge.
        argument = (ReviewDetailArgument) getIntent().getExtras().getParcelable("ARGUMENTS");
        boolean isFromMyOrder = getIntent().getExtras().getBoolean("IS_FROM_MY_ORDER",false);
        if (argument.isReviewPresent()) {
            updateView(argument.getReviewModel());
            getview().updateReviewStatus(isFromMyOrder,argument.getReviewModel());
        } else {
            // With no review yet, the content is hidden and a bare spinner shows until the fetch
            // by id completes and its event arrives.
            getview().hideContent();
            getview().showProgressWithoutMessage();
            presenter.load(argument.getReviewId());
        }

    }

    @Override
    protected void pageRefresh() {

    }

    /**
     * Returns the index of the first image whose id equals imageUrl, ignoring case, or -1 if none
     * does. For ids ["a","B","c"] and "b", the loop stops at index 1.
     */
    public int findImagePosition(String imageUrl, ArrayList<Image> images) {
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getImageId().equalsIgnoreCase(imageUrl))
                return i;
        }
        return -1;
    }

    /**
     * Fills the text fields, then binds the images to the pager, or hides the pager and indicator
     * when the list is null or empty.
     */
    public void updateView(ReviewModel reviewModel) {
        view.setReviewDetails(reviewModel);
        Log.d("ViewReviewDialog", "updateView: "
                + (reviewModel.getImageList() != null ? reviewModel.getImageList().size() : 0));
        if (reviewModel.getImageList() != null && !reviewModel.getImageList().isEmpty()) {
            // The adapter is created once and reused, so a later updateView only replaces its
            // items.
            if (imagePagerAdapter == null)
                imagePagerAdapter = new ReviewImagePagerAdapter(getLayoutInflater(), getPicassoTag());
            view.reviewImagesPager.setAdapter(imagePagerAdapter);
            view.reviewImagesPager.setNestedScrollingEnabled(false);
            imagePagerAdapter.setItems(reviewModel.getImageList());
            view.indicator.setViewPager(view.reviewImagesPager);
            view.indicator.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            view.indicator.setUnselectedColor(ContextCompat.getColor(getApplicationContext(), R.color.indicator_color_normal));
            view.indicator.setPadding(8);
            view.indicator.setDynamicCount(true);
            view.showImages();
            // Opens on the page chosen in the argument, which is the first page unless the fetch
            // path found the requested image.
            view.reviewImagesPager.setCurrentItem(argument.getInitialImagePosition());
        } else {
            view.hideImages(getPicassoTag());
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        String eventName = event.getType();
        switch (eventName) {
            case "CLOSE_EVENT_VIEW_RATINGS": {
                onBackPressed();
                break;
            }
            case "IMAGE_CLICK_EVENT": {
                showImageGallery();
                break;
            }
            // Stores the fetched review in the argument so later image taps can find it, picks the
            // opening page from the requested image URL if one was given, then draws the review.
            case "REVIEW_DETAILS_API_SUCCESS":
                Bundle data = ((CoreEvent) event).getmExtra();
                ReviewModel reviewModel = data.getParcelable("REVIEW_DATA");
                argument.setReviewModel(reviewModel);
                if (argument.getImageUrl() != null) {
                    argument.setInitialImagePosition(findImagePosition(argument.getImageUrl(), reviewModel.getImages()));
                }
                updateView(reviewModel);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT_VIEW_RATINGS", this);
        APPNucleus.getmDispatcher().removeEventListener("IMAGE_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("REVIEW_DETAILS_API_SUCCESS", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT_VIEW_RATINGS", this);
        APPNucleus.getmDispatcher().addEventListener("IMAGE_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("REVIEW_DETAILS_API_SUCCESS", this);
    }

    @Override
    public Class<ReviewDetailsPresenter> getPresenterClass() {
        return ReviewDetailsPresenter.class;
    }

    @Override
    public Class<ReviewDetailsView> getViewClass() {
        return ReviewDetailsView.class;
    }

    /**
     * Opens the full gallery as a dialog fragment. It passes the review's images, the page the
     * pager currently shows so the gallery opens there, and a flag marking the source as a review.
     */
    private void showImageGallery() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGES", (Serializable) argument.getReviewModel().getImageList());
        bundle.putInt("PAGE_INDEX", getview().reviewImagesPager.getCurrentItem());
        bundle.putBoolean("IS_FROM_REVIEW", true);

        ProductGalleryFragment productGalleryFragment = new ProductGalleryFragment();
        productGalleryFragment.setArguments(bundle);
        productGalleryFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        productGalleryFragment.show(getSupportFragmentManager(), "ProductGalleryDialog");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
