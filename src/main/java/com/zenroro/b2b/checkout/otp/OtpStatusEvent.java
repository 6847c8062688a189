/*
 * Service status event that also carries the OtpResult, which OtpDialog stores when handling
 * SERVICE_ERROR_EVENT.
 */
package com.zenroro.b2b.checkout.otp;

import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.interactors.ServiceStatusEvent;

public class OtpStatusEvent extends ServiceStatusEvent {
    private OtpResult otpResult;

    public OtpResult getOtpResult() {
        return otpResult;
    }

    public void setOtpResult(OtpResult otpResult) {
        this.otpResult = otpResult;
    }
}
