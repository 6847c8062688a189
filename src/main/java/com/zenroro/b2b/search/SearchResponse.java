/*
 * Declares the search-suggestion response body, made of listing suggestions and relevant style
 * items, with both lists starting empty instead of null.
 */
package com.zenroro.b2b.search;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.listing.styles.StyleItem;

import java.util.ArrayList;
import java.util.List;

public class SearchResponse extends BaseResponseModel<SearchResponse.Data> {

    static class Data {
        List<ListingSuggestion> listingSuggestions = new ArrayList<>();
        List<StyleItem> relevantProducts= new ArrayList<>();
    }

    static class ListingSuggestion {
        /**
         * Gson fills type from either the "type" or the "category" key, and value from either
         * "value" or "displayText".
         */
        @SerializedName(value = "type",alternate = "category")
        String type;
        String id;
        @SerializedName(value = "value",alternate = "displayText")
        String value;
        String url;
    }
}
