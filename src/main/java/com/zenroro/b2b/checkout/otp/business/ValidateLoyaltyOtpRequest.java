/*
 * Holds the mobile number and session ID, plus an optional pass phrase, for validating a loyalty
 * OTP. The two-argument constructor leaves passPhrase null.
 */
package com.zenroro.b2b.checkout.otp.business;

public class ValidateLoyaltyOtpRequest {

    private String mobileNumber;
    private String sessionID;
    private String passPhrase;

    ValidateLoyaltyOtpRequest(String mobileNumber, String sessionID) {
        this.mobileNumber = mobileNumber;
        this.sessionID = sessionID;
    }

    ValidateLoyaltyOtpRequest(String mobileNumber, String sessionID, String passPhrase) {
        this.mobileNumber = mobileNumber;
        this.sessionID = sessionID;
        this.passPhrase = passPhrase;
    }
}
