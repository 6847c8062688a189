/*
 * Payload returned when a cancellation is started, exposing an item id and a message through
 * read-only getters.
 */
package com.zenroro.b2b.model.orders.returns;

public class CancelIntiateData {
    String itemId;
    String message;

    public String getItemId() {
        return itemId;
    }

    public String getMessage() {
        return message;
    }
}
