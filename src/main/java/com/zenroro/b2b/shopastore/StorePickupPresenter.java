/*
 * Drives the store list screen: it builds a StorePickUpInteractor on the IO scheduler, and on
 * completion fills a StoreAdapter in the view's RecyclerView, resets the view attributes, draws
 * map markers and broadcasts VIEW_OBJECTS_READY_EVENT. A failure with code 2 is shown as an empty
 * list, while other codes surface as errors.
 */
package com.zenroro.b2b.shopastore;

import androidx.annotation.IntDef;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.schedulers.Schedulers;

public class StorePickupPresenter extends ProcessorPresenter<ShopAStoreView, List<StoreVOTransform>, StorePickUpArguments, StorePickUpInteractor> {


    /**
     * StorePickUpInteractor.process compares against STORE_PICKUP; any other value takes the
     * fulfillment-center path.
     */
    public static final int STORE_PICKUP = 12;
    public static final int SHOP_A_STORE = 13;
    public static final String VIEW_OBJECTS_READY_EVENT = "VIEW_OBJECTS_READY_EVENT";
    StoreAdapter adapter;

    @Override
    protected void createInteractor(StorePickUpArguments data) {
        interactor = new StorePickUpInteractor(data, Schedulers.io(), getSubscriber());
    }

    /**
     * The first result creates and attaches the adapter, and later ones replace its data and
     * scroll back to the top when non-empty, so the list keeps one adapter.
     */
    private void loadAdapter(List<StoreVOTransform> result) {
        if (adapter == null) {
            adapter = new StoreAdapter(getView().getContentView().getContext());
            adapter.setDataprovider(result);
            getView().recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataprovider(result);
            if (result.size() > 0)
                getView().recyclerView.scrollToPosition(0);
        }

        getView().resetViewAttr(getResult().size());

        getView().drawMarkers(getResult());
    }

    /**
     * Acts only while a view is attached; other codes show the error and cancel the interactor.
     */
    @Override
    protected void onFail(int errorCode, String message) {
        if (didViewAttached()) {
            // error code 2: no stores found
            if (errorCode != 2) {
                getView().showError(message, errorCode);
                interactor.cancel();
            } else {
                getView().hideProgress();
                getView().resetViewAttr(0);
            }
        }

    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onComplete() {
        // The view may have been detached by the time the background work completes.
        if (getView() == null) {
            return;
        }
        getView().hideProgress();

        loadAdapter(interactor.getResult());

        CoreEvent coreEvent = new CoreEvent(VIEW_OBJECTS_READY_EVENT, null);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interactor = null;
    }

    /**
     * Source-only annotation that lets lint check an int is one of the two view types.
     */
    @IntDef({SHOP_A_STORE, STORE_PICKUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewTypes {
    }
}
