/*
 * A return reason read from a response: its numeric id and its text, both read-only.
 */
package com.zenroro.b2b.model.orders.returns;

public class ReturnReason {

    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
