/*
 * Gson shape for a 400 error body of data.message.detail; checkSuccess raises the detail with code
 * 3.
 */
package com.zenroro.b2b.checkout.otp.business;

public class ErrorResponseOtpModel {
    Data data;

    public static class Data {
        Message message;
        int statusCode;
    }

    public class Message {
        private String detail;

        String getDetail() {
            return detail;
        }
    }
}
