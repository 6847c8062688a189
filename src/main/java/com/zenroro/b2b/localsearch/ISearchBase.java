/*
 * Items usable by local search, comparable for ordering and supplying their matched text.
 */
package com.zenroro.b2b.localsearch;

public interface ISearchBase extends Comparable<ISearchBase> {
    String getSearchableValue();
}
