/*
 * Holds the size value sent with the new-arrivals API call.
 */
package com.zenroro.b2b.plp.newarrival.business;

public class NewArrivalRequest {

    private int size;

    public NewArrivalRequest(int size) {
        this.size = size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
