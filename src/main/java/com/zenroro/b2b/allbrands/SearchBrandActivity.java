package com.zenroro.b2b.allbrands;

import android.content.Intent;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

/**
 * Brand search of the store locator: the brand picked goes back to the caller as "BRAND" (the parent brand) with its
 * "LEGAL_BRAND_NAME_ARGS" (the legal brand names to look stores up with).
 */
public class SearchBrandActivity extends BrandListBaseActivity<SearchBrandView, SearchBrandPresenter> {

    /**
     * A brand click ends the search. The caller gets RESULT_OK with "BRAND" and
     * "LEGAL_BRAND_NAME_ARGS", and the screen closes. Every event, this one included, still goes
     * to the base class first.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals(AllBrandsAdapter.BRAND_ITEM_CLICK_EVENT)) {
            AllBrandsEvent brand = ((CoreEvent) event).getmExtra().getParcelable("DATA");
            Intent data = new Intent();
            data.putExtra("BRAND", brand.getBrandName());
            data.putStringArrayListExtra("LEGAL_BRAND_NAME_ARGS", brand.getLegalBrandNames());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Refresh and retry both load the same list type, TYPE_SEARCH_BRANDS, so the list shown stays
     * the store locator's brands.
     */
    @Override
    protected void pageRefresh() {
        presenter.load(BrandListBasePresenter.TYPE_SEARCH_BRANDS);
    }

    @Override
    protected void handleRetryClick() {
        presenter.load(BrandListBasePresenter.TYPE_SEARCH_BRANDS);
    }

    @Override
    public Class<SearchBrandPresenter> getPresenterClass() {
        return SearchBrandPresenter.class;
    }

    @Override
    public Class<SearchBrandView> getViewClass() {
        return SearchBrandView.class;
    }
}
