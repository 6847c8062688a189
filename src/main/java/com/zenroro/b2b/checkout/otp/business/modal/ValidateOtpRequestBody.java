/*
 * Request body with mobile number, wallet name, amount, OTP and state.
 */
package com.zenroro.b2b.checkout.otp.business.modal;

public class ValidateOtpRequestBody {

    public String mobileNumber;
    public String walletName;
    public double amount;
    public String otp;
    public String state;

}
