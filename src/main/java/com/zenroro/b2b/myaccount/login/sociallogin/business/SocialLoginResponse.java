/*
 * Holds a social-login reply as parsed by Gson, with fields named after the token JSON keys;
 * getKeycloack builds a Keycloack from the token fields only when a refresh token came back, and
 * returns null otherwise.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.business;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.Keycloack;

public class SocialLoginResponse {

    String access_token;

    String data;

    int expires_in;

    String id_token;

    int refresh_expires_in;

    String refresh_token;

    /**
     * Gson fills this one field from any of the three key spellings.
     */
    @SerializedName(value = "sessionState", alternate = {"session_state", "session-state"})
    String sessionState;

    SocialUserAccount socialUserAccount;

    Boolean status;

    int statusCode;

    String token_type;

    public Keycloack getKeycloack() {
        if (refresh_token != null) {
            return new Keycloack(access_token, expires_in, refresh_expires_in, refresh_token, token_type, id_token, sessionState);
        }
        return null;
    }

    public SocialUserAccount getSocialUserAccount() {
        return socialUserAccount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getData() {
        return data;
    }
}
