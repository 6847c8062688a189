/*
 * Turns a product-listing request into a query-style string and logs it as a screen view.
 * logListingScreenView picks the screen type and screen name from the request and the current
 * screen. makeQueryParamsForAnalytics builds the string, and getStringFromList joins multi-valued
 * filters.
 */
package com.zenroro.b2b.common;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.model.request.StylesListRequest;

import java.util.List;

public class NnnowAnalyticsUtils {

    public static final void logListingScreenView(StylesListRequest searchRequest,String currentScreen) {
        if (searchRequest != null) {
            // A non-empty free text logs type 14 with the bare query string. Otherwise type 4 is
            // logged, with the current screen name when one is given and the query appended after
            // "?" only if it is non-empty, e.g. "men?brand=A,B".
            if (searchRequest.getFreeText() != null && !searchRequest.getFreeText().isEmpty()) {
                NowAnalytics.getInstance().logScreenView(14, makeQueryParamsForAnalytics(searchRequest));
            } else {
                if(currentScreen==null)
                    NowAnalytics.getInstance().logScreenView(4, makeQueryParamsForAnalytics(searchRequest));
                else {
                    if(makeQueryParamsForAnalytics(searchRequest).isEmpty())
                        NowAnalytics.getInstance().logScreenView(4, currentScreen);
                    else {
                        NowAnalytics.getInstance().logScreenView(4, currentScreen + "?" + makeQueryParamsForAnalytics(searchRequest));
                    }
                }

            }
        }
    }


    /**
     * Builds key=value pairs joined by "&" in the order free text, filterBy entries, article type,
     * sort. For example, free text "shirt", brand [A,B] and sort "price" give
     * "q=shirt&brand=A,B&sort=price". The request's filters must be non-null.
     */
    private static String makeQueryParamsForAnalytics(StylesListRequest searchStyleRequest) {
        String search = "";
        if(searchStyleRequest.getFreeText() != null ){
            search = search+ "q="+searchStyleRequest.getFreeText()  + "&";
        }
        // Article type is added only when filterBy is non-null, and null or empty lists are
        // skipped.
        if(searchStyleRequest.getFilters().getFilterBy() != null) {
            for (String item : searchStyleRequest.getFilters().getFilterBy().keySet()) {
                List<String> filterByList = searchStyleRequest.getFilters().getFilterBy().get(item);
                if (filterByList != null && filterByList.size() > 0) {
                    search = search + item + "=" + getStringFromList(filterByList) + "&";
                }
            }
            List<String> articleTypeList = searchStyleRequest.getFilters().getArticleType();
            if (articleTypeList != null && articleTypeList.size() > 0) {
                search = search + "Article-Type=" + getStringFromList(articleTypeList) + "&";
            }
        }
        if(searchStyleRequest.getSortBy() != null  && !searchStyleRequest.getSortBy().isEmpty()){
            search = search + "sort="+searchStyleRequest.getSortBy()  + "&";
        }

        // Drops the trailing "&"; if nothing was added, the result is the empty string.
        if (search.endsWith("&")) {
            search = search.substring(0, search.length() - 1);
        }

        return search;
    }

    /**
     * Joins each item's toString with commas: [A,B] gives "A,B", and an empty list gives "".
     */
    private static String getStringFromList(List<?> stringList) {
        String concatVal = "";
        for (Object item : stringList) {
            concatVal = concatVal + item.toString();
            concatVal = concatVal + ",";
        }
        if (concatVal.endsWith(",")) {
            concatVal = concatVal.substring(0, concatVal.length() - 1);
        }
        return concatVal;
    }
}
