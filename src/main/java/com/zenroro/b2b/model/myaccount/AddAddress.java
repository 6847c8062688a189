/*
 * Pairs an address type and message with an AccShippingAddress; the empty constructor leaves all
 * three null to be filled field by field.
 */
package com.zenroro.b2b.model.myaccount;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

public class AddAddress {
    public String addressType;
    public AccShippingAddress address;
    public String msg;

    public AddAddress() {
    }

    public AddAddress(String addressType, AccShippingAddress address, String msg) {
        this.addressType = addressType;
        this.address = address;
        this.msg = msg;
    }
}
