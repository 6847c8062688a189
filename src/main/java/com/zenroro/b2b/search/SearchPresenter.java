/*
 * Owns the two list adapters and drives SearchInteractor loads, turning each result into list
 * contents and visibility changes on SearchView. The adapters used by onComplete and
 * updatePopularData are created in bindView, which also sets a vertical list for popular searches
 * and a two-column grid for the main list and registers for ADAPTER_EVENT until onDestroy. Recent
 * results (filter 67) fill the main list only when non-empty, while suggestion results (filter 68)
 * also hide the popular list and report the search to AppsFlyer and Facebook, or show the error
 * view when empty.
 */
package com.zenroro.b2b.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appsflyer.AppsFlyerLib;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zenroro.b2b.core.APPNucleus;
import rx.schedulers.Schedulers;

public class SearchPresenter extends ProcessorPresenter<SearchView, SearchTransform, SearchParam, SearchInteractor> {


    /**
     * The last requested param, kept so retry repeats it; set by both loadData and
     * createInteractor.
     */
    protected SearchParam params;
    public static final String ADAPTER_EVENT = "ADAPTER_EVENT";
    SearchFilterAdapter searchFilterAdapter = null;
    SearchFilterAdapter popularFilterAdapter = null;
    /**
     * Separate loader for popular searches; SearchActivity reads its result when
     * POPULAR_SEARCH_DATA arrives.
     */
    PopularSearchPresenter popularSearchPresenter;

    public SearchPresenter() {
        popularSearchPresenter = new PopularSearchPresenter();
    }

    @Override
    public void bindView(SearchView view) {
        super.bindView(view);
        view.getSearchEditText().requestFocus();
        popularFilterAdapter = new SearchFilterAdapter(view.getView().getContext());
        searchFilterAdapter = new SearchFilterAdapter(view.getView().getContext());
        view.getRecyclerView2().setAdapter(popularFilterAdapter);
        view.getRecyclerView2().setLayoutManager(new LinearLayoutManager(getView().getView().getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(view.getView().getContext(), 2);
        // Headers (5) and product rows (2) use their own span count, padding (6) takes one column,
        // and anything else is read as a SearchItem span; e.g. a recent entry with span 2 fills a
        // row while suggestions with span 1 sit two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (searchFilterAdapter.get(position).getViewType() == 5)
                    return ((HeaderTransform) searchFilterAdapter.get(position)).getSpanCount();
                if (searchFilterAdapter.get(position).getViewType() == 2)
                    return ((ProductResult) searchFilterAdapter.get(position)).getSpanCount();
                if (searchFilterAdapter.get(position).getViewType() == 6)
                    return 1;
                return ((SearchTransform.SearchItem) searchFilterAdapter.get(position)).getSpanCount();
            }
        });
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().setAdapter(searchFilterAdapter);
        APPNucleus.getmDispatcher().addEventListener(ADAPTER_EVENT, this);
    }

    @Override
    protected void createInteractor(SearchParam param) {
        interactor = new SearchInteractor(param, Schedulers.io(), getSubscriber());
        this.params = param;
    }

    public void getPopularSearchData(){
        popularSearchPresenter.load(null);
    }

    protected void loadData(SearchParam searchParam) {
        // Stored before loading so retry repeats the same mode and term.
        params = searchParam;
        load(searchParam);
    }

    private void searchFbEvent(String query) {
        // Skips empty queries; fb_success is 1 only when the current result holds any items,
        // matching the af_success set in onComplete.
        if (query != null && !query.isEmpty()) {
            Bundle params = new Bundle();
            boolean success = getResult() != null && getResult().getSearchItems() != null && !getResult().getSearchItems().isEmpty();
            params.putString("fb_content_type", "product");
            params.putString("fb_search_string", query);
            params.putString("fb_success", success ? "1" : "0");
            FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_search", params);
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            // A recent-search result with no items leaves the main list unchanged.
            if (requestParams.filter.equals(67) && getResult().getSearchItems() != null && getResult().getSearchItems().size() > 0) {
                searchFilterAdapter.setDataprovider(getResult().getSearchItems());
                getView().setSearchViewVisibility(View.VISIBLE);
            } else if (requestParams.filter.equals(68)) {
                List<String> contentList  = new ArrayList<>();
                // Collects at most the first five rows' ids, skipping header rows; e.g. a header
                // plus seven suggestions gives four ids, because the header takes index 0.
                for(int i=0; getResult() != null && i < Math.min(5, getResult().getSearchItems().size()); i++) {
                    if(getResult().getSearchItems().get(i) instanceof SearchTransform.SearchItem) {
                        contentList.add(((SearchTransform.SearchItem)getResult().getSearchItems().get(i)).getId());
                    }
                }
                String searchTerm = requestParams.suggestionTerm;
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("af_search_string", searchTerm);
                eventValue.put("af_content_list", contentList);
                eventValue.put("af_content_type","product");
                if (getResult() != null && getResult().getSearchItems().size() > 0) {
                    eventValue.put("af_success", 1);
                    searchFilterAdapter.setDataprovider(getResult().getSearchItems());
                    getView().setSearchViewVisibility(View.VISIBLE);
                    getView().setPopularViewVisibility(View.GONE);
                } else {
                    // No suggestions: the zero result is logged to autosuggest analytics with the
                    // term, and the popular list is left as it is.
                    eventValue.put("af_success", 0);
                    NowAnalytics.getInstance().logAutoSuggestEvent("as__0_list_result", requestParams.suggestionTerm, "");
                    //  Error view if there is no result from server
                    ((SearchView) getView()).errorView.setVisibility(View.VISIBLE);
                }
                AppsFlyerLib.getInstance().logEvent(APPNucleus.getAppContext(), "af_search", eventValue);
                searchFbEvent(searchTerm);
            }
        }
    }

    @Override
    protected void onFail(int i, String errorMsg) {
        // Any failed load, recent or suggestion, shows the error view while the view is still
        // attached.
        if (didViewAttached()) ((SearchView) getView()).errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void retry() {
        load(params);
    }

    @Override
    public void onDestroy() {
        APPNucleus.getmDispatcher().removeEventListener(ADAPTER_EVENT, this);
        super.onDestroy();
    }

    public void updatePopularData(SearchTransform searchData) {
        // Replaces the popular rows with the given result and shows the popular list; needs
        // bindView to have created popularFilterAdapter.
        popularFilterAdapter.setDataprovider(searchData.getSearchItems());
        getView().setPopularViewVisibility(View.VISIBLE);
    }
}
