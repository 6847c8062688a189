/*
 * Supplies the search screen's list, choosing by the integer parameter between recent searches
 * read from the local database and global search filters fetched from the UI API. A subclass
 * converts the filter response, which is also saved as JSON in app preferences; recent searches
 * are converted here and numbered from 1 in stored order.
 */
package com.zenroro.b2b.search;

import com.google.gson.Gson;
import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.db.RecentSearchDb;
import com.zenroro.b2b.db.RecentSearchQuery;
import com.zenroro.b2b.model.listing.styles.GlobalSearchFilterResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public abstract class AbstractSearchInteractor extends AbstractProcessor<List<SearchVO>, Integer> {

    public AbstractSearchInteractor(Integer param, Scheduler executeOnThread, Subscriber postOnThreadSubscriber) {
        super(param, executeOnThread, postOnThreadSubscriber);
    }

    @Override
    protected List<SearchVO> process(Integer filterType) throws InteractionException {
        // 68 is the filter category view type; anything else loads recent searches
        if (!filterType.equals(68)) {
            try {
                // Any failure reading the database is swallowed and gives an empty list rather
                // than an error.
                result = transform(RecentSearchDb.getInstance(APPNucleus.getAppContext()).getAll());
            } catch (Exception e) {
                result = new ArrayList<>();
            }
        } else {
            Gson gson = AbstractRetrofitClient.getGson();
            Response<GlobalSearchFilterResponse> response = execute(APPNucleus.getUiAPIClient().getGlobalSearchFilters());

            // There is no catch here: exceptions from the request or the subclass transform leave
            // process, and the body is saved only after transform returns.
            result = transform(response.body());
            APPNucleus.getAppPreferences().put("GLOBAL_SEARCH_FILTER_DATA_PREFERENCE", gson.toJson(response.body()));

        }

        return result;
    }

    protected abstract List<SearchVO> transform(GlobalSearchFilterResponse response);

    private List<SearchVO> transform(List<RecentSearchQuery> recentSearchQuery) {
        List<SearchVO> searchVOS = new ArrayList<>();
        for (int index = 0; index < recentSearchQuery.size(); index++) {
            SearchVO searchVO = new SearchVO(recentSearchQuery.get(index));
            searchVO.displayOrder = index + 1;
            searchVOS.add(searchVO);
        }
        return searchVOS;
    }

    public String getPriceRange(int startRange, int endRange) {
        // (0, 499) gives "Below 500", (1000, 0) gives "Above 1000" and (500, 999) gives "500 -
        // 999"; both zero gives "Below 1".
        if (startRange == 0) {
            return "Below " + (endRange + 1);
        } else if (endRange == 0) {
            return "Above " + startRange;
        } else {
            return startRange + " - " + endRange;
        }
    }
}
