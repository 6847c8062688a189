/*
 * A view for the confirm screen that shows one validated input, either phone or email, chosen by
 * setEmailMode. Each mode hides the other input holder, wraps its own holder in a RegExView with a
 * pattern, routes the keyboard Done action and takes focus. onTextChanged2 then enables the Done
 * button according to whether the active field is valid.
 */
package com.zenroro.b2b.myaccount.login.confirmphone;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.RegExView;

import java.util.regex.Pattern;

public class ConfirmPhoneNumberView extends LoginContainerView {

    @BindView(R.id.header)
    CustomTextView title;

    RegExView phoneView;

    RegExView emailView;

    @Override
    protected int getLayout() {
        return R.layout.login_confirm_phone_layout;
    }

    /**
     * Stays null until setEmailMode runs. onTextChanged2 unboxes it, so setEmailMode has to be
     * called first.
     */
    Boolean emailSelected = null;

    @Override
    protected void setRetryViewMargin() {

    }


    /**
     * On Done with the button enabled, it submits through onCTA and returns false. With the button
     * disabled, it runs validate so the error shows, and returns true to consume the key. Any
     * other action returns false.
     */
    private boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            if (getDoneCTA().isEnabled())
                onCTA(getDoneCTA());
            else {
                phoneView.validate();
                return true;
            }
        return false;
    }

    private boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            if (getDoneCTA().isEnabled())
                onCTA(getDoneCTA());
            else {
                emailView.validate();
                return true;
            }
        return false;
    }


    private void setupEmailField() {
        title.setText("Confirm Email Id");
        view.findViewById(R.id.phone_holder).setVisibility(View.GONE);
        view.findViewById(R.id.email_holder).setVisibility(View.VISIBLE);
        emailView = new RegExView(view.findViewById(R.id.email_holder),
                Pattern.compile("^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$"),
                "Please enter a valid email address", this) {
            @Override
            public boolean isValid() {
                // A shown error is cleared before each check, so typing after a failed attempt
                // removes the old message.
                if (getInputLayout() != null)
                    clearError();
                return super.isValid();
            }
        };
        emailView.getEditText().setOnEditorActionListener((v, actionId, event) -> onEmailEditorAction(v, actionId, event));
        emailView.getEditText().requestFocus();
    }

    private void setupPhoneField() {
        title.setText("Confirm Phone Number");
        view.findViewById(R.id.email_holder).setVisibility(View.GONE);
        view.findViewById(R.id.phone_holder).setVisibility(View.VISIBLE);
        // Accepts exactly 10 digits that start with 6, 7, 8 or 9. For example, 9876543210 passes
        // and 5876543210 fails.
        phoneView = new RegExView(view.findViewById(R.id.phone_holder), Pattern.compile("^[6789]\\d{9}$"),
                10, getView().getResources().getString(R.string.valid_phone),
                "Enter your 10-digit Phone Number, please.", this, "Phone Number") {
            @Override
            public boolean isValid() {
                if (getInputLayout() != null)
                    clearError();
                return super.isValid();
            }
        };
        phoneView.getEditText().setOnEditorActionListener((v, actionId, event) -> onPhoneEditorAction(v, actionId, event));
        phoneView.getEditText().requestFocus();
    }


    @Override
    public void onTextChanged2(String text) {
        // formValid is set to true in createView, so the button state follows the active field on
        // every text change.
        if (formValid)
            setDoneEnabled(emailSelected ? emailView.isValid() : phoneView.isValid());
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        formValid = true;
    }

    public void setEmailMode(boolean emailMode) {
        emailSelected = emailMode;
        if (emailMode) {
            setupEmailField();
        } else {
            setupPhoneField();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the phone field is only created in phone mode
        if (phoneView != null)
            phoneView.onDestroyView();
    }

}
