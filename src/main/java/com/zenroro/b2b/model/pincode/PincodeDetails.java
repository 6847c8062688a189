/*
 * The city and state that a pincode lookup returns, both read-only.
 */
package com.zenroro.b2b.model.pincode;

public class PincodeDetails {

    private String city;
    private String state;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
