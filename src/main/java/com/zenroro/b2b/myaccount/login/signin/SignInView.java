/*
 * Email-or-phone and password sign-in form: createView builds both field validators and wires the
 * keyboard Done action, onTextChanged2 enables the done button only when both fields are valid,
 * and the forgot-password tap dispatches a navigation event. SignInPresenter reads emailField and
 * passwordField directly on DONE_EVENT, so createView must have run first.
 */
package com.zenroro.b2b.myaccount.login.signin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;
import com.zenroro.b2b.views.RegExView;

import java.util.regex.Pattern;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class SignInView extends LoginContainerView {

    @BindView(R.id.close_button)
    AppCompatImageView closeButton;
    LoginIdValidator emailField;
    RegExView passwordField;

    @Override
    public void onTextChanged2(String text) {
        if (formValid) {
            setDoneEnabled(emailField.isValid() && passwordField.isValid());
        }
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // The same pattern SignInPresenter.onComplete uses to classify the login type.
        emailField = new LoginIdValidator(view.findViewById(R.id.email_holder),
                Pattern.compile("^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$"),
                "Please enter email or phone number.", "Please enter email or phone number.", this);
        emailField.getInputLayout().setHint("Email / Phone Number");
        passwordField = new RegExView(view.findViewById(R.id.password_holder), 1, "Enter your Password, please.", this);

        passwordField.getEditText().setOnEditorActionListener( (textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent));

        formValid = true;
    }

    @Override
    protected int getLayout() {
        return R.layout.login_sign_in_fragment_layout;
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (getDoneCTA().isEnabled()) {
                onCTA(getDoneCTA());
                return false;
            } else {
                // Unlike PasswordView, an invalid Done shows no error here; returning true only
                // consumes the action.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both validators are released after the base view is torn down.
        emailField.onDestroyView();
        passwordField.onDestroyView();
    }

    @OnClick
    void onNavigationItemClick(View view) {
        CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        // The forgot-password CTA sends type 3; any other view wired to this handler sends 2.
        event.getmExtra().putInt("TYPE", view.getId() == R.id.forgot_password_cta ? 3 : 2);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }
}
