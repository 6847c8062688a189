/*
 * Immutable value object holding the new password and the session id; ResetPasswordInteractor
 * sends it as-is to the reset call.
 */
package com.zenroro.b2b.myaccount.login.resetpassword.business;

public class ResetPasswordParams {
    private final String password;
    private final String sessionId;

    public String getPassword() {
        return password;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ResetPasswordParams(String password, String sessionId) {
        this.password = password;
        this.sessionId = sessionId;
    }
}
