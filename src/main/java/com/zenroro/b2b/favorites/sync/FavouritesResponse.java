/*
 * Body returned by a favourite add call. FavouritesUpdate casts the response to this type and
 * reads only the id of the first data entry as the new favourite id.
 */
package com.zenroro.b2b.favorites.sync;

import java.util.List;

public class FavouritesResponse {

    public boolean status;
    private List<FavouriteResult> data;
    private int statusCode;
    private String message;

    public static final class FavouriteResult {
        private String id;
        private String styleId;

        public String getId() {
            return this.id;
        }

        public String getStyleId() {
            return this.styleId;
        }
    }

    public List<FavouriteResult> getData() {
        return data;
    }
}
