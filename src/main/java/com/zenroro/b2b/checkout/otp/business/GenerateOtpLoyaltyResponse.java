/*
 * Loyalty generate and resend responses carry a data list, and the interactor reads sessionID from
 * its first element only.
 */
package com.zenroro.b2b.checkout.otp.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.ArrayList;

public class GenerateOtpLoyaltyResponse extends BaseResponseModel<ArrayList<GenerateOtpLoyaltyResponse.Data>> {
    class Data {
        private String sessionID;

        String getSessionID() {
            return sessionID;
        }
    }
}
