/*
 * Registration response whose Data payload carries the token details as a Keycloack.Data object.
 */
package com.zenroro.b2b.model;

public class RegisterResponse extends BaseResponseModel<RegisterResponse.Data> {

    public static class Data {
        Keycloack.Data tokenDetails;

        public Keycloack.Data getTokenDetails() {
            return tokenDetails;
        }
    }
}
