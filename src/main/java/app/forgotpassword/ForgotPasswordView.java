/*
 * Forgot-password form built on LoginContainerView. createView wraps the form holder in a
 * LoginIdValidator, which checks input against an email pattern, sets the hint and wires the
 * keyboard Done key. Each text change clears any error and recomputes whether the done button is
 * enabled. The fragment prefills the field, and the presenter reads the validator's text to build
 * its request.
 */
package app.forgotpassword;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;

import java.util.regex.Pattern;

public class ForgotPasswordView extends LoginContainerView {
    LoginIdValidator validator;

    /**
     * Done with the button enabled triggers the same path as tapping it and returns false, so the
     * keyboard action is not consumed. Done with the button disabled shows the validator error and
     * returns true. Any other action is left unhandled.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if(getDoneCTA().isEnabled()) {
                this.onCTA(getDoneCTA());
                return false;
            } else {
                validator.showError();
            }
            handled = true;
        }
        return handled;
    }
    @Override
    protected int getLayout() {
        return R.layout.login_forgot_password_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The validator is built in createView and released together with the view.
        validator.onDestroyView();
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup viewGroup) {
        super.createView(inflater, viewGroup);
        validator = new LoginIdValidator(view.findViewById(R.id.form_holder),
                Pattern.compile("^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$"),
                "Please enter email or phone number.",
                "Please enter email or phone number.", this);
        validator.getInputLayout().setHint("Email / Phone Number");
        validator.getEditText().setOnEditorActionListener(this::onEditorAction);
        // Setting formValid makes onTextChanged2 drive the done button from validator validity.
        formValid = true;
    }

    @Override
    public void onTextChanged2(String text2) {
        validator.clearError();
        if (formValid)
            setDoneEnabled(validator.isValid());
    }

    public void setInitialInput(String userName) {
        // Null or empty input leaves the field as it is, so no text change is triggered.
        if(userName != null && !userName.isEmpty()) {
            validator.getEditText().setText(userName);
        }
    }
}
