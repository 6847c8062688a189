/*
 * Validates a text field as either an email address or a ten-digit mobile number starting with 6,
 * 7, 8 or 9. It records which kind was entered and, when the check fails, picks an error message
 * from the shape of the input.
 */
package com.zenroro.b2b.myaccount.login;

import android.util.Patterns;
import android.view.View;

import com.zenroro.b2b.views.CustomTextInputLayout;
import com.zenroro.b2b.views.RegExView;

import java.util.regex.Pattern;

public class EmailPhoneRegExView extends RegExView {

    TextType textType;

    public EmailPhoneRegExView(View view, Pattern pattern, String name, String emptyMessage,
                               ValidationListener callBack) {
        super(view, pattern, name, emptyMessage, callBack);
    }

    @Override
    public boolean validate() {
        CustomTextInputLayout layout = getInputLayout();
        if (layout != null) {
        String value = getValue();
            // Example: 9876543210 passes the mobile pattern, while 5876543210 and 98765 fail it.
            // An email is judged by the platform's EMAIL_ADDRESS pattern.
            boolean isValid = Patterns.EMAIL_ADDRESS.matcher(value).matches() || Pattern.compile("^[6789]\\d{9}$").matcher(value).matches();
            if(isValid){
                // textType is set only on success, so after a failed check it keeps the value from
                // the last successful one, or null.
                setTextType(value);
            }
        return isValid;
        }
        return false;
    }

    @Override
    public void showError() {
        if (inputLayout != null) {
            if (isEmpty() && emptyMessage != null) {
                inputLayout.setError(emptyMessage);
            } else {
                showErrorMessge();
            }
            inputLayout.setErrorEnabled(true);
        }
    }

    private void showErrorMessge(){
        String value = getValue();
        // All-digit input is treated as a phone attempt, and fewer than ten characters asks for 10
        // digits. Input with any non-digit gets the email message.
        if(value.trim().matches("^[0-9]*$")){
            if(value.length() < 10){
                showError("Enter 10 digits, please.");
            } else if(Patterns.PHONE.matcher(value).matches()){
                showError("Enter a valid phone number, please.");
            }
        } else {
            showError("Please enter a valid email address");
        }
    }

    private void setTextType(String value) {
        if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            textType = TextType.email;
        } else if(Pattern.compile("^[6789]\\d{9}$").matcher(value).matches()){
            textType = TextType.mobile;
        }

    }

    public TextType getTextType() {
        return textType;
    }

    public enum TextType {
        mobile, email
    }
}
