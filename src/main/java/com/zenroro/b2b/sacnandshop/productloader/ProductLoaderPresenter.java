/*
 * Drives the product loader screen. It creates a ProductDetailsInteractor on the io scheduler,
 * shows progress when loading starts, binds the loaded product or an error to the view, and logs
 * analytics carrying the sku. It also owns a RecentlyViewedPresenter for the view's horizontal
 * list, passes bind, unbind, pause, resume and the picasso tag on to it, and starts its load
 * together with the product load. loadProduct keeps the arguments so retry can repeat the same
 * request.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedPresenter;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;

import rx.schedulers.Schedulers;

public class ProductLoaderPresenter extends ProcessorPresenter<ProductLoaderView, ProductVOTransform, ProductArguments, ProductDetailsInteractor> {

    private ProductArguments productArguments;
    RecentlyViewedPresenter recentlyViewedPresenter = new RecentlyViewedPresenter();

    @Override
    public void bindView(ProductLoaderView view) {
        super.bindView(view);
        recentlyViewedPresenter.bindView(view.horizontalProductList);
    }

    @Override
    protected void createInteractor(ProductArguments productArguments) {
        interactor = new ProductDetailsInteractor(productArguments, Schedulers.io(), getSubscriber());
    }

    public void loadProduct(ProductArguments productArguments) {
        this.productArguments = productArguments;
        // When a result is already held, it is rebound without a new request, and the recently
        // viewed list is not reloaded either.
        if (getResult() != null) {
            getView().hideProgress();
            getView().bindProduct(result, picassoTag);
        } else {
            load(productArguments);
            // Recently viewed items are requested for the same sku at the same time as the
            // product.
            recentlyViewedPresenter.load(new HorizontalListComponentRequest(new HorizontalListComponentRequest.SKURequest(productArguments.getSkuID(), 1, 20)));
        }
    }

    @Override
    protected void onComplete() {
        // The view can detach before the async load finishes; binding and logging are skipped
        // then.
        if (didViewAttached()) {
            getView().bindProduct(result, picassoTag);
            getView().hideProgress();
            // The sku comes from the arguments the interactor was built with, not from the stored
            // field.
            NowAnalytics.getInstance().logEvent(7, null, null, interactor.getParam().getSkuID());
            NowAnalytics.getInstance().logScreenView(49, null);
        }
    }

    @Override
    protected void onFail(int messageCode, String message) {
        if (didViewAttached()) {
            getView().showError(message,messageCode);
            NowAnalytics.getInstance().logEvent(8, null, null, interactor.getParam().getSkuID());
            NowAnalytics.getInstance().logScreenView(55, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        recentlyViewedPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        recentlyViewedPresenter.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void retry() {
        // Repeats the last request with the arguments stored by loadProduct.
        load(productArguments);
    }

    @Override
    public void setPicassoTag(String picassoTag) {
        super.setPicassoTag(picassoTag);
        recentlyViewedPresenter.setPicassoTag(picassoTag);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        recentlyViewedPresenter.unBindView();
    }
}
