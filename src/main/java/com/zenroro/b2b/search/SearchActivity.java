/*
 * Hosts the search screen: it binds a presenter-backed view, listens on the app-wide dispatcher
 * between onResume and onPause, and turns typed text, suggestion taps and recent or popular rows
 * into either a product-listing launch or a deep-link redirection. An empty search box loads
 * recent searches (filter 67) and popular searches, while non-empty text requests suggestions
 * (filter 68). Searches are serialised and saved to the recent-search store before anything opens.
 * The helpers are created in onStart, registered in onResume, unregistered in onPause and released
 * in onDestroy.
 */
package com.zenroro.b2b.search;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.google.gson.Gson;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.request.PinCodeRequest;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

import java.util.List;

import account.RemoteConfigManager;
import com.zenroro.b2b.core.APPNucleus;
import app.core.AnalyticsTracker;
import app.core.AppUtils;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.common.ProductEventHelper;
import app.history.FilterAdapter;
import app.history.RecentSearchStore;
import app.navigation.Navigator;
import promotions.OfferEventListener;

public class SearchActivity extends BaseStateActivity<SearchViewState, SearchView, SearchPresenter> {

    /**
     * View-type codes shared with the interactor and with SearchFilterAdapter.createView, which
     * switches on the same literal values, so a change here needs the matching case there.
     */
    public static final int HEADER = 5;
    public static final int RECENT_SEARCH = 3;
    public static final int POPULAR_SEARCH = 4;
    public static final int SEARCH_ITEM = 1;
    public static final int PADDING = 6;
    public static final int LISTING_ITEM = 2;

    /**
     * Recreated on every onStart; their listeners are added in onResume, removed in onPause, and
     * the helpers are released in onDestroy.
     */
    private ProductEventHelper helper;
    private OfferEventListener offersEventHelper;

    /**
     * Opens the listing screen only when isClick is true; with false the request has already been
     * built and saved but nothing opens, which is how suggestion taps leave navigation to
     * performSearchForUrl.
     */
    private void launchPlpActivity(boolean isClick, String title, StylesListRequest request) {
        if (isClick) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(title, null, request, true));
            Intent plpIntent = new Intent(SearchActivity.this, PLPActivity.class);
            plpIntent.putExtras(bundle);
            startActivity(plpIntent);
        }
    }


    @Override
    public Class<SearchPresenter> getPresenterClass() {
        return SearchPresenter.class;
    }

    @Override
    public Class<SearchView> getViewClass() {
        return SearchView.class;
    }

    @Override
    protected void pageRefresh() {
        // Treated as a fresh search, so with an empty box the recent-search list is reloaded as
        // well as the popular data.
        loadPresenter(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            // Flag the trailing product row so its favourite state gets redrawn
            List<IViewType> values = presenter.searchFilterAdapter.getDataprovider();
            // Only the last row is inspected and only if it is a ProductResult; e.g. with 4 rows,
            // index 3 is flagged and rebound, which makes RelevantProductViewHolder refresh its
            // carousel.
            if (values != null && values.size() > 0 && values.get(values.size() - 1) instanceof ProductResult) {
                ((ProductResult) presenter.searchFilterAdapter.getDataprovider().get(values.size() - 1)).updateFavourite = true;
                presenter.searchFilterAdapter.notifyItemChanged(values.size() - 1);
            }
        }
    }

    @Override
    protected void onBindView() {
        // After a state restore the saved query is put back first, so loadPresenter takes the
        // suggestion branch when that query was non-empty.
        if (isRestored) {
            getview().getSearchEditText().setText(getview().getViewState().searchQuery);
        }
        loadPresenter(false);
    }

    /**
     * Chooses what to load from the trimmed search text. With no view or empty text, popular rows
     * are reused from popularSearchPresenter if the popular adapter already holds data, otherwise
     * fetched, and recent searches load here only when isFreshSearch is true;
     * refreshRecentSearchData in onResume loads them otherwise. Non-empty text requests
     * suggestions for the trimmed term.
     */
    private void loadPresenter(boolean isFreshSearch) {
        if (getview() == null || getview().getSearchEditText() == null || getview().getSearchEditText().getText().toString().trim().isEmpty()) {
            if (presenter.popularFilterAdapter != null && presenter.popularFilterAdapter.getDataprovider() != null && !presenter.popularFilterAdapter.getDataprovider().isEmpty()) {
                presenter.updatePopularData(presenter.popularSearchPresenter.getResult());
            } else {
                presenter.getPopularSearchData();
            }
            if (isFreshSearch) {
                SearchParam searchParam = new SearchParam(67, null);
                presenter.loadData(searchParam);
            }
        } else {
            SearchParam searchParam = new SearchParam(68, getview().getSearchEditText().getText().toString().trim());
            presenter.loadData(searchParam);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are assigned in onStart, which runs before the activity can be destroyed
        // after a start.
        helper.destroy();
        offersEventHelper.detach();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Every event received is cast to CoreEvent, whose extra bundle carries the TYPE, position
        // and row-type values read below.
        CoreEvent bundleEvent = (CoreEvent) event;
        if (event.getType().equals("SEARCH_VIEW_EVENT")) {
            String type = bundleEvent.getmExtra().getString("TYPE");
            switch (type) {
                case "SEARCH_GO_CLICK_EVENT":
                    performSearch(null, null, true);
                    break;
                case "SEARCH_CLOSE_CLICK_EVENT":
                    onBackPressed();
                    break;
                case "SEARCH_QUERY_EVENT":
                    loadPresenter(true);
                    break;
            }
        } else if (event.getType().equals(SearchPresenter.ADAPTER_EVENT)) {
            int i = bundleEvent.getmExtra().getInt(SearchFilterAdapter.PARAM_TYPE);
            // Rows tagged POPULAR_SEARCH are looked up in the popular adapter, every other type in
            // the main adapter, at the position the view holder stored when it was bound.
            SearchFilterAdapter searchFilterAdapter = i == POPULAR_SEARCH ? presenter.popularFilterAdapter : presenter.searchFilterAdapter;
            SearchTransform.SearchItem viewItem = (SearchTransform.SearchItem) searchFilterAdapter.get(bundleEvent.getmExtra().getInt(SearchFilterAdapter.PARAM_POSITION));
            switch (viewItem.getViewType()) {
                case SEARCH_ITEM:
                    // Suggestion tap: the typed text and chosen value are logged, performSearch
                    // with isTextSearchTerm false saves the suggestion without opening a listing,
                    // and the suggestion URL is then opened through the redirection dialog.
                    NowAnalytics.getInstance().logAutoSuggestEvent("as__click_list", getview().searchEditText.getText().toString().trim(), viewItem.getValue());
                    performSearch(viewItem.getUrl(), viewItem.getValue(), false);
                    performSearchForUrl(viewItem.getUrl(), viewItem.getValue());
                    break;
                case RECENT_SEARCH:
                case POPULAR_SEARCH:
                    // A recent or popular row with a URL is saved and redirected; without one it
                    // becomes a free-text listing search using the row's value.
                    if (viewItem.hasUrl()) {
                        saveItemToDatabase(viewItem.getUrl(),viewItem.getValue());
                        performSearchForUrl(viewItem.getUrl(),viewItem.getValue());
                    } else {
                        performSearch(null, viewItem.getValue(), true);
                    }
                    break;
            }
            // Logged for every adapter tap, whatever the row type.
            AnalyticsTracker.logFirebaseEvent("search", "rec", null, null);
        } else if (event.getType().equals("POPULAR_SEARCH_DATA")) {
            presenter.updatePopularData(presenter.popularSearchPresenter.getResult());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SEARCH_VIEW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SEARCH_CATEGORY_SELECTION", this);
        APPNucleus.getmDispatcher().removeEventListener(SearchPresenter.ADAPTER_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("POPULAR_SEARCH_DATA", this);
        helper.removeEventListeners();
        offersEventHelper.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume: logs the screen view, registers for the events handled in onEvent,
        // and reloads recent searches when the box is empty.
        NowAnalytics.getInstance().logScreenView(13,null);
        APPNucleus.getmDispatcher().addEventListener("SEARCH_VIEW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SEARCH_CATEGORY_SELECTION", this);
        APPNucleus.getmDispatcher().addEventListener(SearchPresenter.ADAPTER_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("POPULAR_SEARCH_DATA", this);
        helper.addEventListeners();
        offersEventHelper.register();
        refreshRecentSearchData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        helper = new ProductEventHelper(this);
        offersEventHelper = new OfferEventListener(this);
    }

    /**
     * Builds a global-search request whose free text is the chosen value or, when that is null,
     * the untrimmed edit-text contents. E.g. typing shirts and pressing go gives title and free
     * text shirts, saves it, then opens the listing. A stored recent pin code, if any, is attached
     * as delivery options.
     */
    private void performSearch(String url, String searchItemDefaultValue, boolean isTextSearchTerm) {
        String title = searchItemDefaultValue;
        if (title == null) {
            title = getview().getSearchEditText().getText().toString();
        }
        StylesListRequest request = new StylesListRequest();
        request.setSource("globalSearch");
        request.setFreeText(searchItemDefaultValue == null ? title : searchItemDefaultValue);
        // The null default detects an absent key; the empty default in the second read is never
        // used because the key is known present.
        if (APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null) != null) {
            PinCodeRequest pinCodeRequest = new PinCodeRequest(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""));
            request.setDeliveryOptionsRequest(pinCodeRequest);
        }
        pushSearchItemToDatabase(title, searchItemDefaultValue, request, url);
        launchPlpActivity(isTextSearchTerm, title, request);
    }

    /**
     * Saves only when the title or the default value is non-empty, storing the request as Gson
     * JSON together with a title-cased display name and the URL, which may be null. Any exception
     * from serialising or saving is swallowed, so the search still continues.
     */
    private void pushSearchItemToDatabase(String title, String searchItemDefaultValue, StylesListRequest request, String url) {
        if ((title != null && !title.isEmpty()) || (searchItemDefaultValue != null && !searchItemDefaultValue.isEmpty())) {
            try {
                String jsonString = new Gson().toJson(request);
               RecentSearchStore.getInstance(this).save(new FilterAdapter(AppUtils.toTitleCase(title), jsonString, url != null ? url : null));
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Reloads the recent-search list only when there is no view or the box is empty, so typed text
     * keeps its suggestions after a resume.
     */
    private void refreshRecentSearchData() {
        if (getview() == null || getview().getSearchEditText() == null || getview().getSearchEditText().getText().toString().trim().isEmpty() || (!RemoteConfigManager.getInstance().isAutoSuggestionEnabled() && getview().getSearchEditText().getText().toString().trim().isEmpty())) {
            SearchParam searchParam = new SearchParam(67, null);
            presenter.loadData(searchParam);
        }
    }

    /**
     * Same request shape as performSearch but using the row value as both title and free text
     * (empty when null); a null value therefore saves nothing, since pushSearchItemToDatabase
     * needs a non-empty title or value.
     */
    private void saveItemToDatabase(String url, String value) {
        StylesListRequest request = new StylesListRequest();
        request.setSource("globalSearch");
        request.setFreeText(value == null ? "" : value);
        if (APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null) != null) {
            PinCodeRequest pinCodeRequest = new PinCodeRequest(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""));
            request.setDeliveryOptionsRequest(pinCodeRequest);
        }
        pushSearchItemToDatabase(value, value, request, url);
    }

    public void performSearchForUrl(String deeplinkUrl, String title) {
        // The redirection dialog is given the URL, the title and this activity as its host.
        Navigator.getInstance().showRedirectionDialog(new UrlRedirectionArguments(deeplinkUrl, title), this);
    }
}
