/*
 * Screen that loads a scanned product and shows it, with the base fragment wiring
 * ProductLoaderPresenter to ProductLoaderView. On every resume it reads the ProductArguments
 * stored under "DATA", asks the presenter to load them, gives the sku to the view tracker, hides
 * the activity's scanner and registers for "CLOSE_EVENT". onPause removes those listeners again. A
 * close event pops this fragment from the activity's fragment manager, and onDestroy releases the
 * event helper and the tracker.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.os.Bundle;

import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.sacnandshop.ScanAndShopActivity;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import tracking.ProductViewTracker;

public class ProductLoaderFragment extends MViewstatePFragment<LoadingViewState, ProductLoaderView, ProductLoaderPresenter> {

    ProductEventHelper activityHelper;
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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to AtomicActivity, so this fragment must live in one; onResume also
        // needs it to be a ScanAndShopActivity.
        activityHelper = new ProductEventHelper((AtomicActivity) getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityHelper.removeEventListeners();
        activityHelper.destroy();
        eventSubscriber.release();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // The base class handles the event first; only the close type is acted on here.
        if (event.getType().equals("CLOSE_EVENT"))
            ((AtomicActivity) getActivity()).getmFragmentManager().pop();

    }

    @Override
    public void onPause() {
        // The tracker is paused before the base pause, mirroring onResume, which resumes it after
        // the base resume.
        eventSubscriber.pause();
        super.onPause();
        activityHelper.removeEventListeners();
        // Removing the listener here pairs with adding it in onResume, so close events arrive only
        // while the fragment is resumed and the registration is never doubled.
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventSubscriber.resume();
        final ProductArguments productArguments = getArguments().getParcelable("DATA");
        // This runs on every resume; the presenter rebinds a result it already has instead of
        // fetching again.
        presenter.loadProduct(productArguments);
        eventSubscriber.setSkuId(productArguments.getSkuID());

        activityHelper.addEventListeners();
        ((ScanAndShopActivity) getActivity()).getview().setScannerVisible(false);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }
}
