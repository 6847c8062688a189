package app.history;

/**
 * One recent search as {@link RecentSearchStore} keeps it: the query text, the search request (JSON) and the
 * search URL, either of which may be null.
 */
public class FilterAdapter {

    private final String searchQuery;
    private final String searchRequest;
    private final String searchUrl;

    /**
     * Any argument may be null. The object cannot change once built.
     */
    public FilterAdapter(String searchQuery, String searchRequest, String searchUrl) {
        this.searchQuery = searchQuery;
        this.searchRequest = searchRequest;
        this.searchUrl = searchUrl;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getSearchRequest() {
        return searchRequest;
    }

    public String getSearchUrl() {
        return searchUrl;
    }
}
