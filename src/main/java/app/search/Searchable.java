/*
 * An item that supplies the text used for search matching and is comparable, so that SearchFilter
 * can sort its candidates.
 */
package app.search;

public interface Searchable extends Comparable<Searchable> {
    String getSearchableValue();
}
