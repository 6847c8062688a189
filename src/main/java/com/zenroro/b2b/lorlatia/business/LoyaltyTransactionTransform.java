package com.zenroro.b2b.lorlatia.business;

import java.util.ArrayList;
import java.util.List;

/*
 * Loyalty transactions as the list shows them: the items of the pages loaded so far, and where the paging stands
 * */
public class LoyaltyTransactionTransform {
    /**
     * All 0 until set.
     */
    private int pageNumber, totalItems, totalPages;
    /**
     * Final and returned as is, so callers add each page's items to this same list. It is never
     * replaced.
     */
    private final List<LoyaltyTransactionItem> loyaltyTransactionItems = new ArrayList<>();

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<LoyaltyTransactionItem> getLoyaltyTransactionItems() {
        return loyaltyTransactionItems;
    }
}
