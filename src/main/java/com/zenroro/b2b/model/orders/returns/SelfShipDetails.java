/*
 * Self-ship data for a return: an fcId string plus an AccShippingAddress, both read and replaced
 * through plain getters and setters.
 */
package com.zenroro.b2b.model.orders.returns;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

public class SelfShipDetails {
    private String fcId;
    private AccShippingAddress addressDetails;

    public AccShippingAddress getAddressDetails() {
        return addressDetails;
    }

    public String getFcId() {
        return fcId;
    }

    public void setAddressDetails(AccShippingAddress addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setFcId(String fcId) {
        this.fcId = fcId;
    }
}
