/*
 * Runs one review request through AddEditReviewInteractor and turns its outcome into app-wide
 * events on the APPNucleus dispatcher. createInteractor gives the interactor the request params,
 * the io scheduler and this presenter's subscriber. On completion the result goes into a Bundle
 * and is broadcast under an event name picked by its request type. On failure either an
 * API_FAILURE_EVENT is broadcast or the message is toasted. bindView, onPause, onResume and
 * onEvent add nothing to the base class.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.os.Bundle;

import app.core.AppUtils;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myorder.ratingreview.add_edit_review.AddEditReviewInteractor;
import com.zenroro.b2b.myorder.ratingreview.add_edit_review.AddEditReviewParams;
import com.zenroro.b2b.myorder.ratingreview.add_edit_review.AddEditReviewResultVO;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import rx.schedulers.Schedulers;

public class AddEditReviewPresenter extends ProcessorPresenter<AddRatingsView, AddEditReviewResultVO, AddEditReviewParams, AddEditReviewInteractor> {

    @Override
    public void bindView(AddRatingsView view) {
        super.bindView(view);
    }

    @Override
    protected void createInteractor(AddEditReviewParams params) {
        // A new interactor is built for each request, holding the params, the io scheduler and
        // this presenter's subscriber.
        this.interactor = new AddEditReviewInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // Listeners read the result back from the REVIEW_DATA key of this bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelable("REVIEW_DATA", result);
        // Events go out only while a view is attached; if it has detached, the result is dropped
        // without an event. A request type outside 1 to 4 hides progress but dispatches nothing.
        if (didViewAttached()) {
            getView().hideProgress();
            // request types: 1 add review, 2 update review, 3 add images, 4 delete image
            switch (result.getRequestType()) {
                case 1:
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADD_REVIEW_EVENT", bundle));
                    break;
                case 2:
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("EDIT_REVIEW_EVENT", bundle));
                    break;
                case 3:
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADD_IMAGE_SUCCESS_EVENT", bundle));
                    break;
                case 4:
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELETE_IMAGE_SUCCESS_EVENT", bundle));
                    break;
            }


        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void retry() {

    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {

        // With request params present, the failure is broadcast with the request type under
        // API_TYPE and the message under REVIEW_DATA, so listeners can tell which of the four
        // calls failed; this branch does not hide progress. Without params the message is toasted
        // and progress is hidden here.
        if(getRequestParams()!=null){
            Bundle bundle = new Bundle();
            bundle.putInt("API_TYPE", getRequestParams().getRequestType());
            bundle.putString("REVIEW_DATA", errorMessage);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("API_FAILURE_EVENT", bundle));
        }else{
            AppUtils.showShortToast(errorMessage);
            getView().hideProgress();
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }
}
