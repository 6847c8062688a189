/*
 * Mutable parameters for an order details load: the order id, which the interactor reads and the
 * fragment updates, and an int type set only through the two-argument constructor.
 */
package com.zenroro.b2b.myorder.orderdetails;

public class OrderDetailsRequest {

    public OrderDetailsRequest() {
    }

    public OrderDetailsRequest(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    private String orderId;
    private int type;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
