/*
 * Drives the OTP interactor for the dialog and turns its outcome into dispatcher events. Each load
 * creates an OtpInteractor on the IO scheduler. onStart shows progress, onComplete posts a
 * successful OtpResultEvent, and onFail chooses between a failed result event, a named loyalty
 * event and a toast. One event object is reused for every post, so a field such as the error
 * message keeps its value between posts until it is overwritten.
 */
package com.zenroro.b2b.checkout.otp;

import android.os.Bundle;
import android.widget.Toast;

import com.zenroro.b2b.checkout.otp.business.OtpInteractor;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

import rx.schedulers.Schedulers;

public class OtpDialogPresenter extends ProcessorPresenter<OtpDialogView, OtpResult, OtpInteractorParams, OtpInteractor> {
    OtpResultEvent event = new OtpResultEvent();
    /**
     * Set by the fragment before retry. Null selects the non-loyalty path.
     */
    private String walletName = null;


    @Override
    protected void createInteractor(OtpInteractorParams requestParams) {
        interactor = new OtpInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    private void postEvent(String key, String message) {
        Bundle b = new Bundle();
        b.putString("LOYALTY", message);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(key, b));
    }

    /**
     * The errorType copied here is the inherited field, not onFail's parameter. isShown carries
     * success so the fragment can tell the two outcomes apart.
     */
    private void postResult(boolean success) {
        event.setHandled(true);
        event.setErrorType(errorType);
        event.setShown(success);
        event.setResult(interactor.getResult());
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    private void hideProgress() {
        if(didViewAttached())
            getView().hideProgress();
    }
    @Override
    protected void onComplete() {
        // With no view attached nothing is posted, so the fragment never sees this result.
        if(didViewAttached()) {
            hideProgress();
            postResult(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void onFail(int errorType, String message) {
        // Progress hides for every failure. Checks run in order: error type 6 on any request, and
        // any failure of a plain generate request, go to the fragment as a failed result before
        // the 3 and 4 checks. A GENERATE_OTP failure with type 3 therefore never raises
        // LOYALTY_GENERATE_FAIL.
        hideProgress();
        // error type 3: loyalty OTP generation failed, 4: invalid loyalty OTP
        if(errorType == 6 || isGenerateOtpRequest()) {
            event.setErrorMessage(message);
            postResult(false);
        } else if(errorType == 3) {
            postEvent("LOYALTY_GENERATE_FAIL", message);
        } else if(errorType == 4) {
            postEvent("INVALID_LOYALTY_OTP_MSG", message);
        } else {
            // All other failures only show a toast, using the dialog view's context, and no event
            // reaches the fragment.
            Toast.makeText(getView().getView().getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isGenerateOtpRequest() {
        // False for the loyalty generate type and before any load.
        return requestParams != null && requestParams.getRequestType() == OtpInteractorParams.GENERATE_OTP;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    protected void retry() {
        // Changes the type on the last request params and reloads them, so phone, email and any
        // other values from that request carry over.
        if(isBusy()) return;
        if(getWalletName() != null && getWalletName().equals("LOYALTY")) {
            requestParams.setRequestType(OtpInteractorParams.RESEND_LOYALTY_OTP);
            requestParams.setWalletName("LOYALTY");
        } else {
            requestParams.setRequestType(OtpInteractorParams.GENERATE_OTP);
        }
        load(requestParams);
    }
}
