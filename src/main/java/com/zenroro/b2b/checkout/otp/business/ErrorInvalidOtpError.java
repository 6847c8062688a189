/*
 * Gson shape for a data.message error body; checkSuccess raises its message with code 4.
 */
package com.zenroro.b2b.checkout.otp.business;

public class ErrorInvalidOtpError {
    Data data;

    public static class Data {
        String message;
        int statusCode;
    }
}
