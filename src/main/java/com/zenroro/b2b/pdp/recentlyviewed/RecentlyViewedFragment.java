/*
 * Hosts the recently viewed strip for a product page and drives its presenter. While resumed it
 * listens for PRODUCT_LOAD_EVENT, builds a request from the loaded product's style id and loads.
 * Loading happens only for a logged-in user or a non-empty local history; otherwise the strip is
 * hidden. onResume reloads whenever a request already exists.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import com.nnnow.arvind.R;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import account.UserSession;
import app.history.RecentlyViewedStore;
import com.zenroro.b2b.pdp.ProductLoadEvent;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVPFragment;

public class RecentlyViewedFragment extends MVPFragment<HorizontalProductList, RecentlyViewedPresenter> {
    protected HorizontalListComponentRequest request;

    protected boolean showsLoader() {
        return false;
    }

    @Override public Class<RecentlyViewedPresenter> getPresenterClass() {
        return RecentlyViewedPresenter.class;
    }

    @Override public Class<HorizontalProductList> getViewClass() {
        return HorizontalProductList.class;
    }

    protected void loadProducts() {
        // A guest with an empty local history has nothing to show, so no load is started.
        if (UserSession.getInstance().isLoggedIn() || !RecentlyViewedStore.getInstance(getActivity()).isEmpty())
            presenter.load(request);
        else {
            getview().hideContainer();
        }
    }

    protected void onProductLoaded(ProductVOTransform productVO) {
        // Each product load replaces the request, so the strip follows the latest style id.
        request = new HorizontalListComponentRequest(productVO.getStyleId());
        loadProducts();
    }

    @Override protected void onBindView() {
        super.onBindView();
        getview().getHeader().setText(R.string.recently_viewed);
    }

    /**
     * Events of other types are handled only by the superclass.
     */
    @Override public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("PRODUCT_LOAD_EVENT"))
            onProductLoaded(((ProductLoadEvent) event).getProduct());
    }

    @Override public void onPause() {
        super.onPause();
        // Product loads dispatched while paused do not reach this fragment; request keeps the last
        // style id seen.
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
    }

    @Override public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
        // With no product seen yet there is nothing to load, so the strip stays hidden.
        if (request != null)
            loadProducts();
        else {
            getview().hideContainer();
        }
    }
}
