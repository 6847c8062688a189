/*
 * A request body that carries only the new password; the field has no getter, so serialization
 * reads it.
 */
package com.zenroro.b2b.model.request;

public class PasswordReset {

    String password;

    public PasswordReset(String password) {
        this.password = password;
    }
}
