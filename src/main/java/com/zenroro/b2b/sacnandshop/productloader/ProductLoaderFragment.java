package com.zenroro.b2b.sacnandshop.productloader;

import android.os.Bundle;

import com.zenroro.b2b.core.activity.ActivityHost;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.sacnandshop.ScanAndShopActivity;

import app.EventBus;
import events.BusEvent;
import helpers.ActivityHelper;
import mvp.BaseMvpFragment2;
import tracking.ProductViewTracker;

public class ProductLoaderFragment extends BaseMvpFragment2<LoadingViewState, ProductLoaderView, ProductLoaderPresenter> {

    ActivityHelper activityHelper;
    ProductViewTracker eventSubscriber = new ProductViewTracker(this);

    @Override
    public Class<ProductLoaderPresenter> getPresenterClass() {
        return ProductLoaderPresenter.class;
    }

    @Override
    public Class<ProductLoaderView> getViewClass() {
        return ProductLoaderView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().horizontalProductList.setup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelper = new ActivityHelper((ActivityHost) getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityHelper.pause();
        activityHelper.release();
        eventSubscriber.release();
    }

    @Override
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        if (event.getKey().equals("CLOSE_EVENT"))
            getActivityHost().getmFragmentManager().popFragment();

    }

    @Override
    public void onPause() {
        eventSubscriber.pause();
        super.onPause();
        activityHelper.pause();
        EventBus.getEventBus().unregister("CLOSE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventSubscriber.resume();
        final ProductArguments productArguments = getArguments().getParcelable("DATA");
        presenter.loadProduct(productArguments);
        eventSubscriber.setSkuId(productArguments.getSkuID());

        activityHelper.resume();
        ((ScanAndShopActivity) getActivity()).getview().setScannerVisible(false);
        EventBus.getEventBus().register("CLOSE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }
}
