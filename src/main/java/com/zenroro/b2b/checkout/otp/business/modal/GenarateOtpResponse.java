/*
 * Response model for OTP generation whose payload carries status, response code and a state string
 * as public fields.
 */
package com.zenroro.b2b.checkout.otp.business.modal;

import com.zenroro.b2b.model.BaseResponseModel;

public class GenarateOtpResponse extends BaseResponseModel<GenarateOtpResponse.Data> {

    public GenarateOtpResponse() {

    }

    public static final class Data {

        public String status;
        public String responseCode;
        public String state;
    }
}
