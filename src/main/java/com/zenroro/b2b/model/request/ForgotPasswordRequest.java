/*
 * Request body carrying only the username for a password reset.
 */
package com.zenroro.b2b.model.request;

public class ForgotPasswordRequest {
    String username;

    public ForgotPasswordRequest(String username) {
        this.username = username;
    }
}
