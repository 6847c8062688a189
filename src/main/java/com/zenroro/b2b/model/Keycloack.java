/*
 * Token response model: the outer fields carry the token set directly, while the inherited status
 * and payload wrap a Data object. Gson's SerializedName lets session state and the Data tokens
 * arrive under either a camelCase or a snake_case key.
 */
package com.zenroro.b2b.model;

import com.google.gson.annotations.SerializedName;

public class Keycloack extends BaseResponseModel<Keycloack.Data> {

    /**
     * Gson uses field names as JSON keys by default, so these fields expect snake_case keys.
     */
    String access_token;
    int expires_in;
    int refresh_expires_in;
    String refresh_token;
    String token_type;
    String id_token;
    /**
     * Gson reads session_state or sessionState into this field and writes it back as
     * session_state.
     */
    @SerializedName(value = "session_state", alternate = {"sessionState"})
    String session_state;

    /**
     * Gson uses this no-argument constructor when it builds the object from JSON.
     */
    public Keycloack() {
    }

    public Keycloack(String access_token, int expires_in, int refresh_expires_in, String refresh_token,
                     String token_type, String id_token, String session_state) {
        this.access_token = access_token;
        this.expires_in = expires_in;
        this.refresh_expires_in = refresh_expires_in;
        this.refresh_token = refresh_token;
        this.token_type = token_type;
        this.id_token = id_token;
        this.session_state = session_state;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public static class Data {

        /**
         * Accepts accessToken or access_token from JSON, and is written back as accessToken.
         */
        @SerializedName(value = "accessToken", alternate = {"access_token"})
        String accessToken;
        @SerializedName(value = "refreshToken", alternate = {"refresh_token"})
        String refreshToken;
        /**
         * Names of fields the response reports as missing; null when the key is absent.
         */
        String[] missingFields;
        String emailId;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String[] getMissingFields() {
            return missingFields;
        }

        public String getEmailId() {
            return emailId;
        }
    }
}
