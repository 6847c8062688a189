/*
 * Holds a device id and a token that are set once in the constructor, with no getters or setters.
 */
package com.zenroro.b2b.model.notification;

public class RegisterUserRequest {

    private String deviceId;
    private String token;

    public RegisterUserRequest(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }
}
