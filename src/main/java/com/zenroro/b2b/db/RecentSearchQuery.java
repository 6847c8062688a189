/*
 * Holds one recent search: the free text that was entered and a request string that may be null.
 */
package com.zenroro.b2b.db;

public class RecentSearchQuery {
    String freeText;

    public RecentSearchQuery(String freeText, String request) {
        this.freeText = freeText;
        this.request = request;
    }

    String request;

    public String getFreeText() {
        return freeText;
    }

    public String getRequest() {
        return this.request;
    }
}
