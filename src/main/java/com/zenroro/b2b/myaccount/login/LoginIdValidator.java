/*
 * Validates a login id field that accepts either an email address or a ten-digit mobile number.
 * isValid runs both static pattern checks and records the kind that matched in loginIdType.
 * showError sets the empty-field message or lets validatePhone pick one from the text's content.
 * The static checks compile their pattern on every call.
 */
package com.zenroro.b2b.myaccount.login;

import android.util.Patterns;
import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextInputLayout;
import com.zenroro.b2b.views.RegExView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginIdValidator extends RegExView {

    public enum LoginIdType {
        mobile, email
    }

    /**
     * Null until the first valid input and updated only by a valid one, so it keeps the last valid
     * kind while the text is invalid.
     */
    LoginIdType loginIdType;

    public LoginIdValidator(View view, Pattern pattern, String invalidError, String emptyError, ValidationListener
            validListener) {
        super(view, pattern, invalidError, emptyError, validListener);
    }

    public static boolean isEmail(String emailId) {
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$");
        Matcher matcher = pattern.matcher(emailId);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    public static boolean isMobile(String mobileNumber) {
        // Ten digits with the first in 6 to 9: "9876543210" matches, "5876543210" fails on its
        // first digit and "98765" on its length.
        Pattern pattern = Pattern.compile("^[6789]\\d{9}$");
        Matcher matcher = pattern.matcher(mobileNumber);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    private void detectLoginIdType(String loginId) {
        // Email is tested first, though no string can match both because the email pattern
        // requires "@".
        if (isEmail(loginId)) {
            loginIdType = LoginIdType.email;
        } else if (isMobile(loginId)) {
            loginIdType = LoginIdType.mobile;
        }
    }

    private void validatePhone() {
        CharSequence target = getText2();
        // Digits only (after trimming) is treated as a phone attempt, anything else as an email
        // attempt. For example "12345" gets the 10-digit message and "ab1" the email message. A
        // string of 10 or more digits is checked against Patterns.PHONE, and a match shows
        // valid_phone.
        if (target.toString().trim().matches("^[0-9]*$")) {
            if (target.length() < 10) {
                showErrorMessage("Enter 10 digits, please.");
            } else if (Patterns.PHONE.matcher(target).matches()) {
                showErrorMessage(getView().getResources().getString(R.string.valid_phone));
            }
        } else {
            showErrorMessage("Please enter a valid email address");
        }
    }

    @Override
    public void showError() {
        if (inputLayout != null) {
            // The empty message wins only when the field is empty and one was supplied; otherwise
            // the content decides the message.
            if(isEmpty() && emptyErrorMessage != null){
                inputLayout.setError(emptyErrorMessage);
            }else {
                validatePhone();
            }
            inputLayout.setErrorEnabled(true);
        }
    }

    @Override
    public boolean isValid() {

        boolean isValid = false;
        CustomTextInputLayout inputLayout = getInputLayout();
        // Without an input layout the text is never checked, and the result stays false.
        if (null != inputLayout) {
            String loginId = getText2();
            isValid = isEmail(loginId) || isMobile(loginId);
            if (isValid) {
                detectLoginIdType(loginId);
            }
        }
        return isValid;
    }

    public LoginIdType getLoginIdType() {
        return loginIdType;
    }
}
