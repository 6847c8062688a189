/*
 * One order in a list: id, date and status strings, a total amount, an item count and a list of
 * image strings.
 */
package com.zenroro.b2b.model.orders;

import java.util.List;

public class OrderListItem {

    private String orderId;
    private String orderDate;
    private String orderStatus;
    /**
     * A boxed Double, so the total can be null when absent, and unboxing it to double would then
     * throw.
     */
    private Double totalAmount;
    private int itemsCount;
    private List<String> imagesList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public List<String> getImagesList() {
        return imagesList;
    }
}
