/*
 * Holds a status name, readable only through getName.
 */
package com.zenroro.b2b.model.orders.newdetails;

public class OrderItemStatus {

    private String name;

    public String getName() {
        return name;
    }
}
