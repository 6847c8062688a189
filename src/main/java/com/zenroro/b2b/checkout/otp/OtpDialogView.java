/*
 * Adds progress, timer and OTP-input bindings to the card dialog view and switches between a
 * running countdown and the resend action.
 */
package com.zenroro.b2b.checkout.otp;

import android.text.InputFilter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogView;

public class OtpDialogView extends CVVDialogView {
    @BindView(R.id.input_holder)
    View otpLyt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.txtTimer)
    TextView txTimer;

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The message argument is ignored; only the progress bar's visibility changes.
     */
    public void showProgress(String str) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.otp_dialog_view_layout;
    }

    @Override
    protected void init() {
        super.init();
        // Caps input at 6 characters, and the length filter truncates longer pasted text.
        inputView.getSearchField().setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
    }

    public void showTimer() {
        if(txTimer.getVisibility() != View.VISIBLE)
        txTimer.setVisibility(View.VISIBLE);
        // Hiding the secondary action while the timer shows keeps resend unavailable until
        // showResend brings it back.
        getSecondaryCta().setVisibility(View.GONE);
    }

    public void showResend() {
        txTimer.setVisibility(View.GONE);
        getSecondaryCta().setVisibility(View.VISIBLE);
    }
}
