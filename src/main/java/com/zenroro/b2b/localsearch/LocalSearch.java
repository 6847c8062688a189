/*
 * Filters a list by a text query, putting prefix matches ahead of substring matches. The query and
 * each item's value are normalized the same way, and items are sorted by their natural order
 * first, so each group keeps that order.
 */
package com.zenroro.b2b.localsearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalSearch<S extends ISearchBase> {

    public List<S> performFilter(String query, List<S> dataProvider) {
        // On null or empty input the caller's own list instance is returned unfiltered.
        List<S> filteredData = dataProvider;
        if (dataProvider == null || dataProvider.isEmpty() || query == null || query.isEmpty()) {
            return filteredData;
        }
        query = getSearchableString(query);
        // A query made only of stripped characters, such as "--", normalizes to empty and also
        // returns the list unfiltered.
        if (query.isEmpty()) {
            return filteredData;
        }
        filteredData = new ArrayList<>();
        List<S> sortedFullList = new ArrayList<>();
        sortedFullList.addAll(dataProvider);
        Collections.sort(sortedFullList);
        int searchCounter = 0;
        String searchableValue;
        for (S model : sortedFullList) {
            searchableValue = getSearchableString(model.getSearchableValue());
            if (searchableValue.startsWith(query)) {
                // Inserting at the counter keeps prefix hits in sorted order ahead of appended
                // substring hits; for query "ab" over items sorted as cab, abc, abd, the result is
                // abc, abd, cab.
                filteredData.add(searchCounter++, model);
            } else if (searchableValue.contains(query)) {
                filteredData.add(model);
            }
        }

        return filteredData;
    }

    String getSearchableString(String str) {
        // Trims, lowercases and removes non-word characters and underscores, so "Foo-Bar_1"
        // becomes "foobar1".
        return str.trim().toLowerCase().replaceAll("[\\W+_]", "");
    }
}
