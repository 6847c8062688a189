package com.zenroro.b2b.myaccount.login.changepassword;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.views.RegExView;

/**
 * Holds the new-password and confirm-password inputs and controls the done button. After any text
 * change, the button is enabled only if both fields pass their own validation and their texts are
 * equal. A mismatch message appears on the confirm field only when both fields are valid on their
 * own. Pressing the keyboard's Done key in the confirm field triggers the CTA when the button is
 * enabled, and is swallowed when it is not.
 */
public class ChangePasswordView extends LoginContainerView {

    /**
     * Package-private, so the presenter and the hosts in this package read the fields directly.
     */
    RegExView passwordView,confirmPasswordView;
    /**
     * Set only after both fields exist; until then onTextChanged2 ignores callbacks, which avoids
     * reading a field that has not been assigned yet.
     */
    private boolean viewInflationComplete;

    public RegExView getPasswordView() {
        return passwordView;
    }

    @Override
    protected int getLayout() {
        return R.layout.login_change_password_layout;
    }

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {
        super.createView(layoutInflater, container);
        // Both fields are built with the same 8 and the same messages, so they apply identical
        // rules; passing this lets text changes reach onTextChanged2.
        passwordView = new RegExView(view.findViewById(R.id.password_holder),8,"Please enter at least 8 characters.","Enter your Password, please.",this,"New Password");
        confirmPasswordView = new RegExView(view.findViewById(R.id.confirm_password_holder),8,"Please enter at least 8 characters.","Enter your Password, please.",this,"Confirm Password");
        confirmPasswordView.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (getDoneCTA().isEnabled()) {
                    onCTA(getDoneCTA());
                } else {
                    // Returning true consumes the Done key while the button is disabled, so
                    // nothing else acts on it.
                    return true;
                }
            }
            // Returning false leaves default editor handling in place, including after the CTA has
            // fired.
            return false;
        });
        viewInflationComplete = true;
    }

    @Override
    public void onTextChanged2(String string) {
        if(viewInflationComplete){
            // Example: "abcdefgh" and "abcdefgi" both pass validation but differ, so the button
            // stays disabled and the mismatch error is shown; "abcdefgh" in both enables the
            // button and clears the error.
            boolean passwordValid=passwordView.getText2().equals(confirmPasswordView.getText2());
            setDoneEnabled(passwordView.validate() && confirmPasswordView.validate() && passwordValid);
            if(!passwordValid && passwordView.validate() && confirmPasswordView.validate()){
                confirmPasswordView.showErrorMessage("Sorry,  the passwords don't match!");
            }else{
                confirmPasswordView.clearError();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each RegExView gets its own teardown call after the container's.
        passwordView.onDestroyView();
        confirmPasswordView.onDestroyView();
    }
}
