/*
 * Holds the load filter code and suggestion term passed from activity through presenter to
 * interactor.
 */
package com.zenroro.b2b.search;

public class SearchParam {

    Integer filter;
    String suggestionTerm;

    public SearchParam(Integer filter, String suggestionTerm) {
        this.filter = filter;
        this.suggestionTerm = suggestionTerm;
    }
}
