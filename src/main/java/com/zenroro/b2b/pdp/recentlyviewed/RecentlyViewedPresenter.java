/*
 * Loads the product list for the horizontal strip and shows it in HorizontalProductList.
 * createInteractor labels the adapter with a list type, then builds a RecentlyViewedInteractor on
 * the io scheduler reporting to this presenter's subscriber. onComplete hands the result to the
 * adapter and shows or hides the strip. The adapter is created in bindView and released in
 * onDestroy, so createInteractor and onComplete rely on bindView having run first.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.pdp.recentlyviewed.business.RecentlyViewedInteractor;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.List;

import rx.schedulers.Schedulers;

public class RecentlyViewedPresenter extends ProcessorPresenter<HorizontalProductList, List<ProductVOTransform>, HorizontalListComponentRequest,
        RecentlyViewedInteractor> {
    private RecentlyViewedAdapter adapter;

    @Override protected void retry() {

    }

    @Override protected void createInteractor(HorizontalListComponentRequest requestParams) {
        // hasStyleIds wins and gives "look"; otherwise a recently viewed request gives "recent"
        // and any other gives "similar".
        adapter.setListType(requestParams.hasStyleIds() ? "look" : requestParams.isRecentlyViewed() ?
                "recent" : "similar");
        // The request work runs on the io scheduler.
        this.interactor = new RecentlyViewedInteractor(requestParams, Schedulers.io(),
                getSubscriber());
    }

    @Override public void bindView(HorizontalProductList view) {
        super.bindView(view);
        // The adapter is reused across rebinds, so a recreated view gets the data already loaded.
        if (adapter == null)
            adapter = new RecentlyViewedAdapter(view.getView().getContext(), picassoTag);

        // A result from an earlier load is shown again at once when a new view binds.
        if (result != null) {
            getView().showContainer();
            // The view-all button is offered only for lists that are not recently viewed.
            getView().showList(adapter, !requestParams.isRecentlyViewed());
        } else {
            getView().hideContainer();
        }
    }

    @Override protected void onComplete() {
        adapter.setDataprovider(result);
        // With no view attached the result stays in the adapter and is shown at the next bindView.
        if (didViewAttached())
            if (!result.isEmpty()) {
                getView().showList(adapter, !requestParams.isRecentlyViewed());
                getView().showContainer();
            } else {
                getView().hideContainer();
            }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        adapter.onDestroy();
        adapter = null;
    }

    @Override protected void onFail(int errorCode, String errorMessage) {
        if (didViewAttached()) {
            // A failed load hides the strip.
            getView().hideContainer();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Redraws all tiles on resume so they reflect the adapter's current data.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
