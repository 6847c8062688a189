/*
 * Drives the sign-up form. It binds the layout and wraps the email, password, name and phone
 * holders in RegExView validators, each given this view. When remote config enables gender, it
 * also shows a spinner whose choice is kept in gender. onTextChanged2, which the spinner listener
 * also calls, enables the done button only when all four fields are valid and any required gender
 * is chosen. createView creates the fields, so it must run before the methods that use them, and
 * onDestroyView releases them. Pressing done shows the progress layout, and hideProgress hides it
 * again.
 */
package com.zenroro.b2b.myaccount.login.signup;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import account.RemoteConfigManager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.filter.FilterFragment3;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.myaccount.login.LoginIdValidator;
import com.zenroro.b2b.views.RegExView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SignUpView extends LoginContainerView {
    @BindView(R.id.spinnerGender)
    AppCompatSpinner spinnerGender;

    @BindView(R.id.progress_layout)
    View progress;

    @BindView(R.id.genderSelectError)
    TextView errorGender;

    /**
     * "Select" is the placeholder for no choice. getGender turns it into null, and it blocks
     * submission while gender is enabled.
     */
    private String gender = "Select";
    /**
     * Set by the spinner's touch listener, so the missing-gender error appears only after the user
     * has touched the spinner.
     */
    boolean genderTouched = false;
    /**
     * Read once, when this view object is constructed.
     */
    private boolean genderEnabled = RemoteConfigManager.getInstance().isGenderEnabled();

    RegExView emailField;
    RegExView phoneField;
    RegExView passwordField;
    RegExView nameField;

    // The done action is consumed only when the form cannot be submitted yet.
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (getDoneCTA().isEnabled()) {
                // Returning false after submitting lets the editor's default done handling still
                // run.
                onCTA(getDoneCTA());
                return false;
            }
            return true;
        }
        return false;
    }

    private void setupGenderSpinner() {
        // Position 0 is the placeholder and positions 1 and 2 show localized text. The listener
        // stores fixed English "Male" or "Female" for those, so the stored value doesn't depend on
        // the locale.
        final ArrayList options = new ArrayList();
        options.add("Select");
        options.add(getView().getResources().getString(R.string.male));
        options.add(getView().getResources().getString(R.string.female));
        FilterFragment3.DistanceAdapter adapter = new FilterFragment3().new DistanceAdapter(view.getContext(), options);
        spinnerGender.setAdapter(adapter);
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    gender = "Male";
                } else if (position == 2) {
                    gender = "Female";
                } else {
                    gender = (String) options.get(position);
                }
                // Re-checks the done button after every choice. The error is only hidden here, and
                // onValid decides when to show it.
                onTextChanged2(gender);
                if (!gender.equals("Select")) {
                    errorGender.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                errorGender.setVisibility(View.GONE);
                gender = (String) options.get(0);
            }
        });
    }

    @Override
    public void onTextChanged2(String s) {
        // valid1 is 0 only when gender is required and unset. With genderEnabled true and gender
        // "Select", the result is 0 and the button stays disabled. With gender disabled it is
        // always 1.
        int valid1 = 0;
        if (genderEnabled && gender.equalsIgnoreCase("Select")) {
            valid1 = 0;
        } else {
            valid1 = 1;
        }
        // formValid is set true in createView only after all four fields have been assigned.
        if (formValid)
            setDoneEnabled(emailField.isValid() && passwordField.isValid() && phoneField.isValid() && nameField.isValid() && valid1 != 0);
    }

    @Override
    public void onValid() {
        if (genderEnabled && gender.equalsIgnoreCase("Select")) {
            if (genderTouched) {
                errorGender.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        ButterKnife.bind(this, view);

        // When gender is disabled, the spinner keeps whatever visibility the layout gives it.
        if (genderEnabled) {
            spinnerGender.setVisibility(View.VISIBLE);
        }

        emailField = new RegExView(view.findViewById(R.id.email_holder),
                Pattern.compile("^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$"),
                "Enter a valid Email address, please.", "Enter your Email Address, please.", this);

        // The password needs at least 8 characters, and the name needs at least 1 with a single
        // message.
        passwordField = new RegExView(view.findViewById(R.id.password_holder), 8, "Please enter at least 8 characters.",
                "Enter your Password, please.", this);
        nameField = new RegExView(view.findViewById(R.id.name_holder), 1, "Enter your Name, please.", this);
        nameField.getInputLayout().setTextType(0);
        // Ten digits starting with 6 to 9. For example, 9876543210 passes and 5876543210 fails.
        phoneField = new RegExView(view.findViewById(R.id.phone_holder), Pattern.compile("^[6789]\\d{9}$"), getView().getResources().getString(R.string.valid_phone), "Enter your Phone number, please.", this);

        EditText passwordEdit = passwordField.getEditText();
        passwordEdit.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        formValid = true;
        if (genderEnabled) {
            setupGenderSpinner();
        }

        // Registered even when gender is disabled. Returning false leaves the spinner's own touch
        // handling intact.
        spinnerGender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                genderTouched = true;
                return false;
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.login_create_account_fragment_layout;
    }

    void prefillContact(String contact) {
        RegExView edit = null;
        // Email is checked first, then mobile. A contact that matches neither leaves the form
        // unchanged.
        if (LoginIdValidator.isEmail(contact)) {
            edit = emailField;
        } else if (LoginIdValidator.isMobile(contact)) {
            edit = phoneField;
        }
        if (edit != null) {
            edit.getEditText().setText(contact);
        }
    }


    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        progress.setVisibility(View.GONE);
    }

    String getGender() {
        // Callers get null when no real gender was chosen.
        return gender.equalsIgnoreCase("Select") ? null : gender;
    }

    @Override
    protected void onCTA(View view) {
        super.onCTA(view);

        // Only the done button shows progress; other CTAs get just the parent's handling.
        if (view.getId() == R.id.done_cta) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on createView having created all four fields.
        emailField.onDestroyView();
        passwordField.onDestroyView();
        phoneField.onDestroyView();
        nameField.onDestroyView();

    }
}
