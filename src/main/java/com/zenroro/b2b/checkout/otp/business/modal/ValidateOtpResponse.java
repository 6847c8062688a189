/*
 * Response model for OTP validation whose payload holds a validated flag and the WalletDetails,
 * the same type OtpResult carries between components.
 */
package com.zenroro.b2b.checkout.otp.business.modal;

import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.model.BaseResponseModel;

public class ValidateOtpResponse extends BaseResponseModel<ValidateOtpResponse.Data> {

    public ValidateOtpResponse() {

    }

    public static final class Data {

        public boolean otpvaildated;
        public WalletDetails walletDetails;
    }
}
