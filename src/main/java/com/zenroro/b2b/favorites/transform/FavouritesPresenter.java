package com.zenroro.b2b.favorites.transform;

import android.os.Bundle;

import com.zenroro.b2b.favorites.FavouriteActivityView;
import com.zenroro.b2b.core.mvp.presenter.RetryPresenter;

import app.EventBus;
import events.BundleEvent;
import favorites.FavouritesInteractor;

import rx.schedulers.Schedulers;

public abstract class FavouritesPresenter
        extends RetryPresenter<FavouriteActivityView, FavouritesVOTransform, Void, FavouritesInteractor> {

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
            if (getResult() == null) {
                getView().showError(errorString, code);
            } else {
                getView().hideProgress();
                EventBus.showToast(errorString);
            }
        }
    }

    @Override
    protected void retry() {
        load(null);
    }

    public void sendLoadFinishedEvent() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", getResult());
        EventBus.getInstance().post(new BundleEvent("FAVOURITE_LOAD_FINISHED", bundle));
    }
}
