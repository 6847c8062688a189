/*
 * Request body naming the mobile number and email ID for an OTP.
 */
package com.zenroro.b2b.checkout.otp.business.modal;

public class OtpRequestBody {

    public String mobileNumber;
    public String emailId;

}
