/*
 * Drives the store list screen. It creates a StoreFetchInteractor that loads stores on the io
 * scheduler. When loading completes, it fills the RecyclerView adapter, updates the view's store
 * count and list, and broadcasts VIEW_OBJECTS_READY_EVENT. Error code 2, which the interactor
 * raises when no stores come back, is shown as an empty list instead of an error.
 */
package com.zenroro.b2b.shopastore;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.Collections;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

import rx.schedulers.Schedulers;

public class ShopAStorePresenter extends ProcessorPresenter<ShopAStoreView, List<StoreVOTransform>, StorePickUpArguments, StoreFetchInteractor> {

    /**
     * Created on the first result and reused on later loads, so the RecyclerView keeps a single
     * adapter.
     */
    StoreAdapter adapter;

    private void showStores(List<StoreVOTransform> stores) {
        if (adapter == null) {
            adapter = new StoreAdapter(getView().getContentView().getContext());
            adapter.setDataprovider(stores);
            getView().recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataprovider(stores);
            // Scrolls back to the top only when the new list has rows; an empty reload leaves the
            // scroll position alone.
            if (stores.size() > 0)
                getView().recyclerView.scrollToPosition(0);
        }
        getView().showStoreCount(getResult().size());
        getView().setStores(getResult());
    }

    @Override
    protected void createInteractor(StorePickUpArguments request) {
        interactor = new StoreFetchInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (getView() != null) {
            getView().hideProgress();
            showStores(interactor.getResult());
            CoreEvent event = new CoreEvent("VIEW_OBJECTS_READY_EVENT", null);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interactor = null;
    }

    @Override
    protected void onFail(int error, String errorMessage) {
        if (didViewAttached()) {
            // Any code other than 2 shows the error message and cancels the running interactor.
            if (error != 2) {
                getView().showError(errorMessage, error);
                interactor.cancel();
            } else {
                getView().hideProgress();
                getView().showStoreCount(0);
                getView().setStores(Collections.emptyList());
            }
        }
    }

    @Override
    protected void retry() {

    }

}
