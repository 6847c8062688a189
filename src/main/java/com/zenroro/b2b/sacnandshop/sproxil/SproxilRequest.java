/*
 * Holds an immutable PIN and phone number, which the interactor reads for both the request body
 * and its checksum.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

public class SproxilRequest {

    private String pin;
    private String phoneNo;

    public SproxilRequest(String pin, String phoneNo) {
        this.pin = pin;
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPin() {
        return pin;
    }
}
