/*
 * Shows the all-brands list and opens a tapped brand through the redirection dialog. Loading,
 * retry and refresh all ask the presenter for TYPE_ALL_BRANDS.
 */
package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

import app.navigation.Navigator;

/**
 * All brands: the shop's brands by letter, with a search box; a brand opens its page through the url redirection.
 * Opened by {@link Navigator#createBrandListIntent}.
 */
public class BrandListActivity extends BrandListBaseActivity<BrandListView, BrandsListPresenter> {

    @Override
    public void onEvent(Event event) {
        // The base activity handles the event first, and only brand clicks are then acted on here.
        super.onEvent(event);
        if (event.getType().equals(AllBrandsAdapter.BRAND_ITEM_CLICK_EVENT)) {
            // The tapped brand arrives as a Parcelable under DATA, and its url and name become the
            // redirection arguments.
            AllBrandsEvent brand = ((CoreEvent) event).getmExtra().getParcelable("DATA");
            Navigator.getInstance().showRedirectionDialog(new UrlRedirectionArguments(brand.getUrl(), brand.getBrandName()), this);
        }
    }

    @Override
    protected void pageRefresh() {
        // Does the same load as a retry, so a refresh fetches the whole list again.
        presenter.load(BrandListBasePresenter.TYPE_ALL_BRANDS);
    }

    @Override
    protected void handleRetryClick() {
        presenter.load(BrandListBasePresenter.TYPE_ALL_BRANDS);
    }

    @Override
    public Class<BrandsListPresenter> getPresenterClass() {
        return BrandsListPresenter.class;
    }

    @Override
    public Class<BrandListView> getViewClass() {
        return BrandListView.class;
    }
}
