/*
 * Shows a bottom-sheet OTP dialog that asks the presenter to generate an OTP when bound, then
 * submits the typed code for validation and reacts to the outcome. Outcomes come back as
 * dispatcher events rather than callbacks. Listeners are added in onResume and removed in onPause,
 * and onEvent routes each event type to resend, submit, error display or handleResult. otpResult
 * holds the latest interactor result, survives recreation through the saved-state bundle, and
 * supplies the state that non-loyalty validation sends. otpVerified records success, so onDismiss
 * reports a close without success only when nothing was verified.
 */
package com.zenroro.b2b.checkout.otp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.dialog.MvpBottomSheetDialog;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import account.RemoteConfigManager;
import account.UserSession;
import app.core.AppUtils;

public class OtpDialogFragment extends MvpBottomSheetDialog<OtpDialogView, OtpDialogPresenter> implements EventListener {

    /**
     * Latest result taken from a result event. submitOtp reads its state on the non-loyalty path,
     * so a generate result must have arrived first.
     */
    private OtpResult otpResult;
    private boolean otpVerified;
    OtpDialogArguments arguments;
    CountDownTimer countDownTimer;
    /**
     * Default countdown length in milliseconds. setupTimer replaces it with the remote-config
     * value before building the timer.
     */
    private long timerDuration = 30000;

    /**
     * A failure (isShown false) marks the input, shows an alert and stays open, or, for a plain
     * generate request, shows a toast and falls through to dismiss. A success dispatches a
     * verified event and dismisses. An unverified success keeps the dialog open and, for a loyalty
     * generate or resend, starts the resend countdown.
     */
    private void handleResult(OtpResultEvent resultEvent) {
        otpResult = resultEvent.getResult();
        if(!resultEvent.isShown()) {
            if("FAILED_TO_VALIDATE_PAYTM_OTP".equals(resultEvent.getErrorType())) {
                getview().getInputView().showError("Invalid OTP");
                return;
            } else if (!presenter.isGenerateOtpRequest()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Ooops !!")
                    .setMessage(resultEvent.getErrorMessage())
                    .setPositiveButton("Ok", null)
                    .show();
            return;
            } else {
                // After the toast, control leaves the if chain and reaches
                // dismissAllowingStateLoss below.
                APPNucleus.showToast(resultEvent.getErrorMessage());
                }
            } else
        if(otpResult.isVerified()) {
            otpVerified = true;
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("OTP_VALIDATED_EVENT", null));
        } else if(otpResult.isLoyaltyVerified()) {
            otpVerified = true;
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOYALTY_OTP_VERIFIED", null));
        } else {
            // isShown is always true on this path. Only loyalty generate and resend start the
            // countdown, so a plain GENERATE_OTP success shows no timer.
            if(resultEvent.isShown() && (otpResult.getType() == OtpInteractorParams.RESEND_LOYALTY_OTP || otpResult.getType() == OtpInteractorParams.GENERATE_OTP_LOYALTY)) {
                APPNucleus.showToast("OTP Sent! ");
                getview().showTimer();
                countDownTimer.start();
            }
           // Returning skips the dismiss and keeps the dialog open for code entry.
           return;
        }
        dismissAllowingStateLoss();
    }

    private void setupTimer() {
        timerDuration = RemoteConfigManager.getInstance().getOtpTimer();
        countDownTimer = new CountDownTimer(timerDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the view is gone or hidden, so both are checked before
                // txTimer is touched.
                if (getview() == null || !isVisible()) return;
                // Integer division floors, so 1 is added. For example, 29,998 ms left gives 29,
                // which is shown as 30, so a 30,000 ms timer opens on 30.
                int duration = (int) (millisUntilFinished / 1000L);
                getview().txTimer.setText(AppUtils.formatDuration(duration+1));
            }

            @Override
            public void onFinish() {
                if (getview() == null  || !isVisible()) return;
                // When the countdown ends, the timer text hides and the resend action comes back.
                getview().showResend();
            }

        };
    }

    /**
     * Ignored while a request is in flight, so repeated DONE events cannot start a second
     * validation.
     */
    private void submitOtp(String otp) {
        if(!presenter.isBusy()) {
            OtpInteractorParams params = new OtpInteractorParams();
            params.setPhone(UserSession.getInstance().getPhone());
            if(arguments.getWalletName().equals("LOYALTY")) {
                params.setRequestType(OtpInteractorParams.VALIDATE_LOYALTY_OTP);
                params.setWalletName("LOYALTY");
                params.setPassPhrase(otp);
                // The session ID comes from the presenter's result, which a prior loyalty generate
                // or resend filled in.
                params.setLoyaltySessionID(presenter.getResult().getLoyaltySessionID());
            } else {
                params.setRequestType(OtpInteractorParams.VALIDATE_OTP);
                params.setEmail(UserSession.getInstance().getEmail());
                params.setAmount(arguments.getAmount());
                params.setWalletName(arguments.getWalletName());
                params.setOtp(otp);
                // Sends back the state that the earlier GENERATE_OTP response stored on the
                // result.
                params.setState(otpResult.getState());
            }
            presenter.load(params);
        }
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
        // Arguments must be stored under "ARGUMENTS" before the dialog is shown. Their wallet name
        // decides between the loyalty and regular flows throughout.
        arguments = getArguments().getParcelable("ARGUMENTS");
        getview().populate(arguments);
        super.onBindView();
        OtpInteractorParams params = new OtpInteractorParams();
        // A restored result that already has a state skips generation. requestType then stays 0,
        // which matches no interactor case, so process makes no call.
        if(otpResult == null || !otpResult.hasState()) {
            params.setRequestType(arguments.getWalletName().equals("LOYALTY") ? OtpInteractorParams.GENERATE_OTP_LOYALTY : OtpInteractorParams.GENERATE_OTP);
        }
        params.setEmail(UserSession.getInstance().getEmail());
        params.setPhone(UserSession.getInstance().getPhone());
        // The timer is built here but only started by handleResult after a loyalty OTP is sent.
        setupTimer();
        presenter.load(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the removals in onPause, so events dispatched while the
        // dialog is paused are not handled.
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
    public void onCreate(Bundle savedInstanceState) {
        // Restores the result saved by onSaveInstanceState, so onBindView can see whether a state
        // already exists.
        if(savedInstanceState != null) {
            otpResult = savedInstanceState.getParcelable("RESULT");
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and onFinish once the fragment is destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(outState != null) {
            outState.putParcelable("RESULT", otpResult);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a loyalty validation dialog reports a close without success, and only if neither a
        // verified result nor onOkClicked has set otpVerified.
        if(arguments.getRequestType() == OtpInteractorParams.VALIDATE_LOYALTY_OTP && !otpVerified)
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DIALOG_CLOSE_WITHOUT_SUCCESS", null));
        super.onDismiss(dialog);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "SECONDARY_ACTION_EVENT":
                // Resend. The wallet name tells retry whether to resend a loyalty OTP or generate
                // a regular one.
                if(!presenter.isBusy()) {
                    presenter.setWalletName(arguments.getWalletName());
                    presenter.retry();
                }
                break;
            case "DONE_EVENT":
                CoreEvent bundleEvent = (CoreEvent) event;
                // The typed code arrives in the event's extra bundle under "DATA".
                String otp = bundleEvent.getmExtra().getString("DATA");
                submitOtp(otp);
                break;
            case "LOYALTY_GENERATE_FAIL":
                // The sheet is dismissed before the alert appears, and the alert's OK button goes
                // through onOkClicked.
                dismiss();
                OtpDialogFragment fragment = this;
                new AlertDialog.Builder(getContext()).setTitle(getString(R.string.oooops)).setMessage(((CoreEvent) event).getmExtra().getString("LOYALTY")).setPositiveButton("Ok", (dialog, which) -> fragment.onOkClicked(dialog, which)).show();
                break;
            case "INVALID_LOYALTY_OTP_MSG":
                getview().getInputView().showError(((CoreEvent) event).getmExtra().getString("LOYALTY"));
                break;
            case "SERVICE_ERROR_EVENT":
                // Success and failure results from the presenter both arrive here as an
                // OtpResultEvent.
                handleResult((OtpResultEvent) event);
        }
    }

    /**
     * Setting otpVerified before dismissing keeps onDismiss from dispatching
     * DIALOG_CLOSE_WITHOUT_SUCCESS.
     */
    private void onOkClicked(DialogInterface dialog, int which) {
        otpVerified = true;
        dismissAllowingStateLoss();
    }
}
