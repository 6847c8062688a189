/*
 * One page of orders: the list of OrderListItem plus the total number of pages.
 */
package com.zenroro.b2b.model.orders;

import java.util.List;

public class OrderListResponse {

    private List<OrderListItem> ordersList;
    private int totalPages;

    public List<OrderListItem> getOrdersList() {
        return ordersList;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
