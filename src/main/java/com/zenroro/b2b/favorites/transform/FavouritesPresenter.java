/*
 * Drives loading of the favourites screen. On start it shows a progress indicator, then creates a
 * FavouritesInteractor that runs on the io scheduler and reports to this presenter's subscriber.
 * On completion it applies the subclass's tab visibility, hides progress and broadcasts the result
 * as a "FAVOURITE_LOAD_FINISHED" event. View updates are skipped when no view is attached, but the
 * event is still sent.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Bundle;

import com.zenroro.b2b.favorites.FavouriteActivityView;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import favorites.FavouritesInteractor;

import rx.schedulers.Schedulers;

public abstract class FavouritesPresenter
        extends ProcessorPresenter<FavouriteActivityView, FavouritesVOTransform, Void, FavouritesInteractor> {

    /**
     * Subclasses supply the View visibility constant that onComplete applies to the tab layout.
     */
    protected abstract int getTabVisibility();

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgressWithoutMessage();

    }

    @Override
    protected void createInteractor(Void bag) {
        interactor = new FavouritesInteractor(bag, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().tabLayout.setVisibility(getTabVisibility());
            getView().hideProgress();
        }
        sendLoadFinishedEvent();
    }

    @Override
    protected void onFail(int code, String errorString) {
        if (didViewAttached()) {
            // With no result yet, a full error state is shown; if a result exists, it stays on
            // screen and only a toast reports the failure.
            if (getResult() == null) {
                getView().showError(errorString, code);
            } else {
                getView().hideProgress();
                APPNucleus.showToast(errorString);
            }
        }
    }

    @Override
    protected void retry() {
        load(null);
    }

    public void sendLoadFinishedEvent() {
        Bundle bundle = new Bundle();
        // The result goes under the key "DATA"; it can be null, since getResult is not checked
        // here.
        bundle.putParcelable("DATA", getResult());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("FAVOURITE_LOAD_FINISHED", bundle));
    }
}
