/*
 * Drives the review fetch. createInteractor builds a ReviewDetailsInteractor on the io scheduler
 * for a review id. The outcome is reported either as an error on the view or as a
 * REVIEW_DETAILS_API_SUCCESS event that the screen listens for.
 */
package com.zenroro.b2b.review_ratings.review_details;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import rx.schedulers.Schedulers;

public class ReviewDetailsPresenter extends ProcessorPresenter<ReviewDetailsView,
        ReviewDetailsResultVO,String, ReviewDetailsInteractor> {

    @Override
    public void bindView(ReviewDetailsView view) {
        super.bindView(view);
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // Does nothing when no view is attached.
        if (didViewAttached())
            getView().showError(errorMessage, errorCode);
    }

    @Override
    protected void onComplete() {
        Bundle bundle = new Bundle();

        if (didViewAttached()) {
            // The interactor only returns a result whose review list is non-empty, so index 0
            // exists; the first review travels in the bundle under "REVIEW_DATA".
            bundle.putParcelable("REVIEW_DATA", (Parcelable) result.getReviewResponseData().getReviews().get(0));
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("REVIEW_DETAILS_API_SUCCESS", bundle));
            getView().hideProgress();
        }
    }

    @Override
    protected void retry() {
    }

    @Override
    protected void createInteractor(String s) {
        interactor = new ReviewDetailsInteractor(s, Schedulers.io(), getSubscriber());
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }
}
