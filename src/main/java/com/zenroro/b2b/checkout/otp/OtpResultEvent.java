/*
 * Extends the service error event with the interactor's OtpResult, so one dispatched object
 * carries both the outcome flags and the result data.
 */
package com.zenroro.b2b.checkout.otp;

import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.interactors.ServiceErrorEvent;

public class OtpResultEvent extends ServiceErrorEvent {
    private OtpResult result;

    public OtpResult getResult() {
        return result;
    }

    public void setResult(OtpResult result) {
        this.result = result;
    }
}
