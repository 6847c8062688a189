/*
 * Mutable holder for one listing's state: products, sort options, filters and paging counters. The
 * interactor's mapper fills it, and the presenter reads it. The presenter compares pageNumber with
 * totalPages to decide whether another page can be requested.
 */
package com.zenroro.b2b.plp.business;

import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.SortItem;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public class PLPResult {
    private List<ProductVOTransform> products = new ArrayList<>();

    List<SortItem> sorts = new ArrayList<>();
    Filter filters;
    private int totalItems;
    private int pageNumber;
    private int totalPages;

    public PLPResult(){

    }
    /**
     * Lists are emptied in place, so anyone holding the same list references also sees them empty.
     * pageNumber is left unchanged.
     */
    public void clear() {
        products.clear();
        sorts.clear();
        filters = null;
        totalItems = 0;
        totalPages = 0;
    }

    public Filter getFilters() {
        return filters;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public List<ProductVOTransform> getProducts() {
        return products;
    }

    public List<SortItem> getSorts() {
        return sorts;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Checks for null because setProducts can store a null list.
     */
    public boolean hasItems() {
        return products != null && !products.isEmpty();
    }


    public void setFilters(Filter filters) {
        this.filters = filters;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setProducts(List<ProductVOTransform> products) {
        this.products = products;
    }

    public void setSorts(List<SortItem> sorts) {
        this.sorts = sorts;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
