/*
 * Fetches popular searches from the UI API and flattens them into one list of view items. A header
 * spanning 2 columns comes first, but only when entries exist, and one search item follows for
 * each entry. The built list is also stored in the processor's result field.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import com.zenroro.b2b.core.APPNucleus;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

class PopularSearchInteractor extends AbstractProcessor<SearchTransform, Void> {

    public PopularSearchInteractor(Void param, Scheduler scheduler, Subscriber<SearchTransform> subscriber) {
        super(param, scheduler, subscriber);
    }

    private SearchTransform transformPopularSearch(PopularSearchResponse response) {
        SearchTransform searchTransform = new SearchTransform();

        List<SearchTransform.SearchItem> list = new ArrayList<>();

        // An empty list adds no header, so an empty reply gives an empty item list rather than a
        // lone header.
        if (response.getData() != null && response.getData().popularSearchList.size() > 0) {
            searchTransform.getSearchItems().add(new HeaderTransform(response.getData().headerName, 2));
        }

        if (response.getData() != null) {
            for (PopularSearchResponse.PopularData popularData : response.getData().popularSearchList) {
                // Only url and display text are kept from each entry; category is dropped and the
                // first field is left empty.
                list.add(new SearchTransform.SearchItem("",popularData.url,popularData.displayText, 4,1));
            }
        }

        // Entries are appended after the header, so the header always stays at position 0.
        searchTransform.getSearchItems().addAll(list);

        return searchTransform;
    }

    @Override
    protected SearchTransform process(Void searchRequest) throws InteractionException {
        SearchTransform searchTransform = transformPopularSearch((PopularSearchResponse) execute(APPNucleus.getUiAPIClient().getPopularSearches()).body());
        result = searchTransform;
        return result;
    }
}
