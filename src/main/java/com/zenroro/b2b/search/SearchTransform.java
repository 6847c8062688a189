/*
 * Holds the data for a search results list: a header label and a list of rows typed by IViewType.
 * Each SearchItem row carries its own view type number, a span count, and an optional link and
 * search term, so one list can mix row kinds.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.core.mvp.view.IViewType;

import java.util.ArrayList;
import java.util.List;

public class SearchTransform {

    private String headerDisplayName;
    /**
     * Starts empty rather than null, and the setter puts the caller's list in its place instead of
     * copying it.
     */
    private List<IViewType> searchItems = new ArrayList<>();

    public String getHeaderDisplayName() {
        return headerDisplayName;
    }

    public List<IViewType> getSearchItems() {
        return searchItems;
    }

    public void setHeaderDisplayName(String headerDisplayName) {
        this.headerDisplayName = headerDisplayName;
    }

    public void setSearchItems(List<IViewType> searchItems) {
        this.searchItems = searchItems;
    }

    public static class SearchItem implements IViewType {

        private String id;
        private String url;
        private String value;
        private int type;
        private int spanCount;
        private String searchTerm;

        /**
         * Leaves searchTerm null; use the six-argument form when the row must remember the typed
         * query.
         */
        public SearchItem(String id, String url, String value, int type, int spanCount) {
            this.id = id;
            this.url = url;
            this.value = value;
            this.type = type;
            this.spanCount = spanCount;
        }

        public SearchItem(String id, String url, String value, int type, int spanCount,String searchTerm) {
            this.id = id;
            this.url = url;
            this.value = value;
            this.type = type;
            this.spanCount = spanCount;
            this.searchTerm = searchTerm;
        }

        public String getId() {
            return id;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        public int getSpanCount() {
            return spanCount;
        }

        public String getUrl() {
            return url;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int getViewType() {
            // The type given to the constructor, for example SearchView.TYPE_FILTER, decides this
            // row's view type.
            return type;
        }

        public boolean hasUrl() {
            // Both null and "" count as having no link.
            return url != null && !url.isEmpty();
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
