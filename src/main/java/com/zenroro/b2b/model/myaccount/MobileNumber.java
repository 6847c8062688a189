/*
 * Phone entry with a number, a type and a nullable verified flag, filled through setters; no
 * getters are declared.
 */
package com.zenroro.b2b.model.myaccount;

public class MobileNumber {

    private String phoneNumber;
    private String type;
    private Boolean verified;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}
