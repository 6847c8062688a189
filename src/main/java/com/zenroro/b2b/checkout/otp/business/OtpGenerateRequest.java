/*
 * Request body holding only the mobile number for loyalty OTP generation.
 */
package com.zenroro.b2b.checkout.otp.business;

public class OtpGenerateRequest {
    private String mobileNumber;

    OtpGenerateRequest(String str) {
        mobileNumber = str;
    }
}
