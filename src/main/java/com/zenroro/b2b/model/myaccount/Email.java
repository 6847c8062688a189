/*
 * Email entry with an address, a type and a nullable verified flag; only setters are declared, so
 * values are set here but not read.
 */
package com.zenroro.b2b.model.myaccount;

public class Email {

    private String emailID;
    private String type;
    private Boolean verified;

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}
