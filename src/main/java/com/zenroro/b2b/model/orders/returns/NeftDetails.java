/*
 * Holds one ReturnNeftResponse in field mbo; getResponse is the getter paired with setMbo.
 */
package com.zenroro.b2b.model.orders.returns;

public class NeftDetails {
    ReturnNeftResponse mbo;

    public ReturnNeftResponse getResponse() {
        return mbo;
    }

    public void setMbo(ReturnNeftResponse response) {
        this.mbo = response;
    }
}
