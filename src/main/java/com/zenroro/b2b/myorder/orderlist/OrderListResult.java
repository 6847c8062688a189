/*
 * Holds the merged order view models and the server's total page count; the interactor builds a
 * fresh one per merge, and the presenter reads its list as adapter data, including the trailing
 * load-more row.
 */
package com.zenroro.b2b.myorder.orderlist;

import java.util.List;

/**
 * Maintains the state of the viewModel
 */
public class OrderListResult {

    private List<OrderItemViewModel> list;
    private int totalPages;

    OrderListResult(int totalPages, List<OrderItemViewModel> list) {
        this.totalPages = totalPages;
        this.list = list;
    }

    public List<OrderItemViewModel> getList() {
        return list;
    }

    int getTotalPages() {
        return totalPages;
    }

    public void setList(List<OrderItemViewModel> list) {
        this.list = list;
    }

    void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
