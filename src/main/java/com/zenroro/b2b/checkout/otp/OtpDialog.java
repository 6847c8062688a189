/*
 * Bottom-sheet dialog that runs a one-time-code exchange for a wallet through its presenter,
 * reacting to events from the app-wide dispatcher. On bind it reads the parcelable arguments and
 * starts a first load. While resumed it listens for five event types, turning a submitted code
 * into a validation request and a service status event into an error display, a dismissal or a
 * success event. The latest result is held in otpResult, survives recreation through the
 * saved-state bundle, and supplies the state sent with non-loyalty validation.
 */
package com.zenroro.b2b.checkout.otp;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MvpBottomSheetDialog;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.service.MyAccountManager;

public class OtpDialog extends MvpBottomSheetDialog<OtpDialogView, OtpDialogPresenter> implements EventListener {
    /**
     * Set in onBindView; the event handlers and onDismiss read it, so they rely on binding having
     * happened first.
     */
    OtpDialogArguments arguments;
    public static final String OTP_VALIDATED_EVENT = "OTP_VALIDATED_EVENT";
    /**
     * Latest result taken from a status event, even a failed one; restored from the "RESULT" key
     * written in onSaveInstanceState.
     */
    private OtpResult otpResult;

    /**
     * Set when the dialog closes after success or after the loyalty failure alert is acknowledged;
     * onDismiss then skips the close-without-success event.
     */
    private boolean skip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            otpResult = savedInstanceState.getParcelable("RESULT");
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Class<OtpDialogPresenter> getPresenterClass() {
        return OtpDialogPresenter.class;
    }

    @Override
    public Class<OtpDialogView> getViewClass() {
        return OtpDialogView.class;
    }

    @Override
    protected void onBindView() {
        arguments = getArguments().getParcelable("ARGUMENTS");
        getview().update(arguments);
        super.onBindView();
        OtpInteractorParams params = new OtpInteractorParams();
        // A request type is set only when no result with state exists: a fresh LOYALTY wallet gets
        // 3, any other wallet gets 1. After restoring a result that has state, the params carry
        // only email and phone.
        if (otpResult == null || !otpResult.hasState()) {
            if (arguments.getWalletName().equals("LOYALTY")) {
                params.setRequestType(3);
            } else {
                params.setRequestType(1);
            }
        }
        params.setEmail(MyAccountManager.getInstance().getPrimaryEmail());
        params.setPhone(MyAccountManager.getInstance().getPhoneNumber());
        presenter.load(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so events dispatched while the dialog is paused
        // are not handled.
        APPNucleus.getmDispatcher().addEventListener("SECONDARY_ACTION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SERVICE_ERROR_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_GENERATE_FAIL", this);
        APPNucleus.getmDispatcher().addEventListener("INVALID_LOYALTY_OTP_MSG", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SECONDARY_ACTION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SERVICE_ERROR_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_GENERATE_FAIL", this);
        APPNucleus.getmDispatcher().removeEventListener("INVALID_LOYALTY_OTP_MSG", this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable("RESULT", otpResult);
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "DONE_EVENT":
                // The DATA extra holds the entered code, passed on as the OTP or the loyalty pass
                // phrase.
                initiateValidateOtp(((CoreEvent) event).getmExtra().getString("DATA"));
                break;
            case "SERVICE_ERROR_EVENT":
                handleServiceStatusEvent((OtpStatusEvent) event);
                break;
            case "SECONDARY_ACTION_EVENT":
                // A retry is ignored while the presenter is busy; the wallet name is set before
                // retrying.
                if (!presenter.isBusy()) {
                    presenter.setWalletName(arguments.getWalletName());
                    presenter.retry();
                }
                break;
            case "LOYALTY_GENERATE_FAIL":
                // The sheet is dismissed first and the alert shown over it; only the OK button
                // sets skip.
                dismiss();
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.oooops))
                        .setMessage(((CoreEvent) event).getmExtra().getString("LOYALTY"))
                        .setPositiveButton("Ok", (dialog, which) -> {
                            skip = true;
                            dismissAllowingStateLoss();
                        }).show();
                break;
            case "INVALID_LOYALTY_OTP_MSG":
                getview().getSearchView().showError(((CoreEvent) event).getmExtra().getString("LOYALTY"));
                break;
        }

    }

    private void initiateValidateOtp(String selectedMessage) {


        // Input arriving while the presenter is busy is dropped. The non-loyalty branch reads
        // otpResult's state, so an earlier status event must have set otpResult.
        if (!presenter.isBusy()) {
            OtpInteractorParams params = new OtpInteractorParams();
            params.setPhone(MyAccountManager.getInstance().getPhoneNumber());
            if (arguments.getWalletName().equals("LOYALTY")) {
                params.setRequestType(4);
                params.setWalletName("LOYALTY");
                params.setPassPhrase(selectedMessage);
                // The session id comes from the presenter's current result, not from otpResult.
                params.setLoyaltySessionID(presenter.getResult().getLoyaltySessionID());
            } else {
                params.setRequestType(2);
                params.setEmail(MyAccountManager.getInstance().getPrimaryEmail());
                params.setAmout(arguments.getAmount());
                params.setWalletName(arguments.getWalletName());
                params.setOtp(selectedMessage);
                params.setState(otpResult.getState());
            }

            presenter.load(params);
        }

    }

    private void handleServiceStatusEvent(OtpStatusEvent event) {
        otpResult = event.getOtpResult();
        if (!event.isStatus()) {
            // An invalid-code error keeps the sheet open with an inline message. For other errors,
            // a failure on the first request shows a toast and closes, while later failures show
            // an alert and leave the sheet open.
            if ("FAILED_TO_VALIDATE_PAYTM_OTP".equals(event.getErrorType())) {
                getview().getSearchView().showError("Invalid OTP");
            } else {
                if (presenter.isFirstRequest()) {
                    APPNucleus.showToast(event.getMessage());
                    dismissAllowingStateLoss();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Ooops !!")
                            .setMessage(event.getMessage())
                            .setPositiveButton("Ok", null)
                            .show();
                }

            }
        } else {
            // Verified is checked before loyalty-verified; each dispatches its own success event,
            // sets skip and closes.
            if (otpResult.isVerified()) {
                skip = true;
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(OTP_VALIDATED_EVENT, null));
                dismissAllowingStateLoss();
            } else if (otpResult.isLoyaltyVerified()) {
                skip = true;
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOYALTY_OTP_VERIFIED", null));
                dismissAllowingStateLoss();
            } else {
                // Neither verified flag is set, so this is not a success; a toast appears only
                // when the result type is 5.
                if (event.isStatus() && otpResult.getType() == 5) {
                    APPNucleus.showToast("OTP Sent! ");
                }
            }

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only when the arguments' request type is 4 and no success or acknowledged failure set
        // skip is the close-without-success event dispatched.
        if (arguments.getRequestType() == 4) {
            if( !skip){
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DIALOG_CLOSE_WITHOUT_SUCCESS",null));
            }
        }
        super.onDismiss(dialog);
    }
}
