/*
 * Filters Searchable items by a normalized query. Items whose normalized value starts with the
 * query come first, and items that only contain it follow; both groups keep the items' natural
 * sort order.
 */
package app.search;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFilter<S extends Searchable> {
    /**
     * Trims and lowercases the value, then strips non-word characters, '+' and '_'. For example, "
     * T-Shirt_2 " becomes "tshirt2".
     */
    String normalize(@NonNull String value) {
        return value.trim().toLowerCase().replaceAll("[\\W+_]", "");
    }

    /**
     * Null or empty data, and a null, empty or all-stripped query, return the input list itself,
     * unfiltered.
     */
    public List<S> filter(String query, List<S> data) {
        if(data == null || data.isEmpty()) {
         return data;
        }
        if(query == null || query.isEmpty()) {
            return data;
        }
        query = normalize(query);

        if(query.isEmpty()) return data;

        List<S> filtered = new ArrayList<>();

        List<S> toFilter = new ArrayList<>();

        // Sorting a copy leaves the caller's list in its original order.
        toFilter.addAll(data);

        Collections.sort(toFilter);

        // Prefix matches come first in sorted order, other matches follow them.
        int index = 0;
        for (S s : toFilter) {
            String value = normalize(s.getSearchableValue());
            if(value.startsWith(query)) {
                // Query "sh" over items sorted as Bush, Shirt, Shoe: Shirt is inserted at 0 and
                // Shoe at 1, while Bush is appended, giving Shirt, Shoe, Bush.
                filtered.add(index, s);
                index += 1;
            } else if(value.contains(query)) {
                filtered.add(s);
            }
        }
        return filtered;
    }

}
