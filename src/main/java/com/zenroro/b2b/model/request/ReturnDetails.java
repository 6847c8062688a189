/*
 * Names one item of one order as an order id and item id pair, sent as a request body.
 */
package com.zenroro.b2b.model.request;

public class ReturnDetails {

    String orderId;
    String itemId;

    public ReturnDetails(String orderId, String itemId) {
        this.orderId = orderId;
        this.itemId = itemId;
    }
}
