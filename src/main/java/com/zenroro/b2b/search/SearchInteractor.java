/*
 * Runs on a background scheduler to build the SearchTransform that SearchPresenter shows: filter
 * 68 fetches suggestions for the term from the UI API, and any other filter reads the
 * recent-search store. Each path puts a header row first when there are entries, then one text
 * item per entry with the view type and span count the two-column grid reads. Helpers for mapping
 * a Listing to a product row and for parsing a bundled JSON resource sit alongside.
 */
package com.zenroro.b2b.search;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.listing.styles.Listing;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.plp.business.PlpProductMapper;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

import com.zenroro.b2b.core.APPNucleus;
import app.history.FilterAdapter;
import app.history.RecentSearchStore;

public class SearchInteractor extends AbstractProcessor<SearchTransform, SearchParam> {

    /**
     * Maps a Listing into a ProductResult for createTransforms.
     */
    private final PlpProductMapper transformer = new PlpProductMapper();

    public SearchInteractor(SearchParam param, Scheduler backgroundThread, Subscriber mainThread) {
        super(param, backgroundThread, mainThread);
    }


    /**
     * Inserts a ProductVOTransform with view type 2 and layout weight 2 at index 0, shifting
     * existing products down by one.
     */
    private void addHeader(ProductResult result) {
        ProductVOTransform header = new ProductVOTransform();
        header.setViewType(2);
        header.setLayoutWeight(2);
        result.getProducts().add(0, header);
    }

    /**
     * Builds a product row of type 2 with span count 2, which SearchPresenter's span lookup reads
     * so the row fills both grid columns.
     */
    private ProductResult createTransforms(Listing data) {
        ProductResult result = new ProductResult();
        transformer.populateListing(data, result);
        result.setType(2);
        result.setSpanCount(2);
        addHeader(result);
        return result;
    }

    @Override
    protected SearchTransform process(SearchParam param) throws InteractionException {
        // The shown callers pass 67 for recent searches and 68 for suggestions; the suggestion
        // request carries only the term and its body is cast to SearchResponse.
        if (param.filter.equals(68)) {
            SearchResponse response = (SearchResponse) execute(APPNucleus.getUiAPIClient().getSearchSuggestions(new SearchParam(null, param.suggestionTerm))).body();
            result = transformSearchData(response, param.suggestionTerm);
        } else {
            try {
                // A failure while reading or transforming the store yields an empty
                // SearchTransform instead of an error, so the presenter sees no recent items.
                result = transformRecentSearchData(RecentSearchStore.getInstance(APPNucleus.getAppContext()).getAll());
            } catch (Exception ignore) {
                result = new SearchTransform();
            }
        }
        return result;
    }

    /**
     * Returns null when the response or its data is missing. Otherwise a header goes first when
     * listingSuggestions is non-empty, followed by one SEARCH_ITEM per suggestion with span 1 and
     * the typed term for highlighting; e.g. three suggestions give four items, laid out two
     * suggestions per grid row.
     */
    protected SearchTransform transformSearchData(SearchResponse searchResponse, String termValue) {
        if (searchResponse != null && searchResponse.getData() != null) {
            SearchTransform result = new SearchTransform();
            List<SearchTransform.SearchItem> searchList = new ArrayList<>();
            if (searchResponse.getData().listingSuggestions != null && searchResponse.getData().listingSuggestions.size() > 0) {
                result.getSearchItems().add(getHeaderTransform(APPNucleus.getAppContext().getString(R.string.are_you_looking_for), 2));
            }
            for (SearchResponse.ListingSuggestion item : searchResponse.getData().listingSuggestions) {
                searchList.add(getSearchItem(item.id, item.url, item.value, SearchActivity.SEARCH_ITEM, 1,termValue));
            }
            result.getSearchItems().addAll(searchList);
            return result;
        }
        return null;
    }

    /**
     * A header plus one RECENT_SEARCH item per stored entry, each with span 2 so it fills a whole
     * grid row, using the stored query as text and the stored URL; an empty list gives an empty
     * transform.
     */
    private SearchTransform transformRecentSearchData(List<FilterAdapter> searchResponse) {
        SearchTransform result = new SearchTransform();
        List<SearchTransform.SearchItem> newItems = new ArrayList<>();
        if (searchResponse != null && searchResponse.size() > 0) {
            result.getSearchItems().add(getHeaderTransform(APPNucleus.getAppContext().getString(R.string.recently_searched), 2));
        }
        for (int i = 0; i < searchResponse.size(); i++) {
            newItems.add(getSearchItem(" ", searchResponse.get(i).getSearchUrl(), searchResponse.get(i).getSearchQuery(), SearchActivity.RECENT_SEARCH, 2));
        }
        result.getSearchItems().addAll(newItems);
        return result;
    }

    /**
     * Reads the raw json resource through JSONResourceReader and parses it with Gson; the
     * TypeToken keeps the generic element type of the list.
     */
    public static List<StyleItem> getString() {
        JSONResourceReader jsonResourceReader = new JSONResourceReader(APPNucleus.getAppContext().getResources(), R.raw.json);
        Type listType = new TypeToken<ArrayList<StyleItem>>() {
        }.getType();
        return new GsonBuilder().create().fromJson(jsonResourceReader.jsonString, listType);
    }

    private SearchTransform.SearchItem getSearchItem(String id, String deeplinkUrl, String valueString, int viewType, int spanCount) {
        return new SearchTransform.SearchItem(id, deeplinkUrl, valueString, viewType, spanCount);
    }

    /**
     * The overload with searchTerm stores the term that RecentlyViewHolder highlights for
     * suggestion rows.
     */
    private SearchTransform.SearchItem getSearchItem(String id, String deeplinkUrl, String valueString, int viewType, int spanCount, String searchTerm) {
        return new SearchTransform.SearchItem(id, deeplinkUrl, valueString, viewType, spanCount, searchTerm);
    }

    private HeaderTransform getHeaderTransform(String name, int viewType) {
        return new HeaderTransform(name, viewType);
    }
}
