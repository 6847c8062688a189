/*
 * Base presenter for the favourites screen. It loads favourites through an interactor scheduled on
 * the IO scheduler and drives the view's progress, tab layout and error states. onStart shows a
 * progress indicator. onComplete applies the tab visibility the subclass chooses, then broadcasts
 * the loaded result as a FAVOURITE_LOAD_FINISHED event.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.favorites.FavouriteActivityView;
import com.zenroro.b2b.favorites.business.FavoritesListInteractorTransformer;

import rx.schedulers.Schedulers;

public abstract class AbstractFavouritePresenter extends ProcessorPresenter<FavouriteActivityView, FavouritesVOTransform, Void, FavoritesListInteractorTransformer> {
    public static final String FAVOURITE_LOAD_FINISHED = "FAVOURITE_LOAD_FINISHED";

    @Override
    protected void createInteractor(Void request) {
        interactor = new FavoritesListInteractorTransformer(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgressWithoutMessage();
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().tabLayout.setVisibility(tabLayoutVisibility());
            getView().hideProgress();
        }
        // The event is sent even when no view is attached, so listeners still receive the result.
        dispatchLoadCompleteEvent();
    }

    protected abstract int tabLayoutVisibility();

    public void dispatchLoadCompleteEvent() {
        Bundle data = new Bundle();
        data.putParcelable("DATA", getResult());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(FAVOURITE_LOAD_FINISHED, data));
    }

    @Override
    protected void onFail(int code, String message) {
        if (didViewAttached()) {

            // With no earlier result the error view takes over the screen; with data already
            // shown, the content stays and the message appears as a toast.
            if (getResult() == null) {
                getView().showError(message, code);
            } else {
                getView().hideProgress();
                APPNucleus.showToast(message);
            }
        }
    }

    @Override
    protected void retry() {
        load(null);
    }
}
