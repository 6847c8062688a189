/*
 * Wraps a CustomTextInputLayout found inside an existing parent View and validates its text,
 * either against a regular expression or against a minimum length. Every constructor binds the
 * layout through the base class first, then sets its fields and calls setupListeners.
 * setupListeners gives the EditText a fresh id and validates when focus is lost. When focus is
 * gained, it clears errors and shows the keyboard. It also forwards each text change to the
 * ValidationListener. Errors appear on the layout, with a separate message for empty input when
 * one is given, and every clear also reports onValid to the listener.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import java.util.regex.Pattern;

public class RegExView extends BaseView {
    @BindView(com.nnnow.arvind.R.id.input_layout)
    protected CustomTextInputLayout inputLayout;

    /**
     * Error message shown when the input is invalid.
     */
    protected String errorMessage;
    /**
     * Used instead of errorMessage only when the field is empty. When it is null, empty input
     * shows errorMessage too.
     */
    protected String emptyErrorMessage;
    /**
     * Regular expression to validate the input text
     */
    Pattern pattern;
    /**
     * Consulted only when pattern is null. A value of 0 or less accepts any text, including empty
     * text.
     */
    int minLength;
    ValidationListener listener;


    /**
     * Length-only validation: pattern stays null, so isValid compares the text length with
     * minLength.
     */
    public RegExView(View parentView, int minLength, String errorMessage, ValidationListener listener) {
        super(parentView);
        this.minLength = minLength;
        this.errorMessage = errorMessage;
        this.listener = listener;
        this.pattern = null;
        this.emptyErrorMessage = null;
        setupListeners();
    }

    public RegExView(View parentView, int minLength, String errorMessage, String emptyErrorMessage, ValidationListener listener) {
        super(parentView);
        this.minLength = minLength;
        this.errorMessage = errorMessage;
        this.listener = listener;
        this.pattern = null;
        this.emptyErrorMessage = emptyErrorMessage;
        setupListeners();
    }

    public RegExView(View parentView, int minLength, String errorMessage, String emptyErrorMessage, ValidationListener listener, String hint) {
        super(parentView);
        this.minLength = minLength;
        this.errorMessage = errorMessage;
        this.listener = listener;
        this.pattern = null;
        this.emptyErrorMessage = emptyErrorMessage;
        // This runs after super, because inputLayout is bound only once the base constructor's
        // init has run.
        inputLayout.setHint(hint);
        setupListeners();
    }

    public RegExView(View parentView, Pattern pattern, String errorMessage, ValidationListener listener) {
        super(parentView);
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.listener = listener;
        this.minLength = -1;
        this.emptyErrorMessage = null;
        setupListeners();
    }

    public RegExView(View parentView, Pattern pattern, String errorMessage, String emptyErrorMessage, ValidationListener listener) {
        super(parentView);
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.emptyErrorMessage = emptyErrorMessage;
        this.listener = listener;
        this.minLength = -1;
        setupListeners();
    }

    /**
     * When both pattern and minLength are given, isValid checks only the pattern.
     */
    public RegExView(View parentView, Pattern pattern, int minLength, String errorMessage, String emptyErrorMessage, ValidationListener listener, String hint) {
        super(parentView);
        this.pattern = pattern;
        this.minLength = minLength;
        this.errorMessage = errorMessage;
        this.emptyErrorMessage = emptyErrorMessage;
        this.listener = listener;
        inputLayout.setHint(hint);
        setupListeners();
    }

    /**
     * Leaving the field triggers validation, so an error appears only after the user moves on.
     * Returning to the field clears the error and calls onValid before any new check.
     */
    private void onFocusChanged(View v, boolean hasFoc) {
        if (hasFoc) {
            clearError();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);
        } else {
            validate();
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public void clearError() {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
        listener.onValid();
    }


    public void setupListeners() {
        // A generated id stops several of these views from one layout from sharing an EditText id,
        // which would make them overwrite each other's saved state.
        inputLayout.getEditText().setId(View.generateViewId());
        inputLayout.getEditText().setOnFocusChangeListener((v, hasFoc) -> onFocusChanged(v, hasFoc));
        inputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputLayout != null && inputLayout.getEditText() != null) {
                    // Sends the full current text, not only the changed span, on every change,
                    // including programmatic setText calls.
                    listener.onTextChanged2(inputLayout.getEditText().getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getEditText() {
        return inputLayout.getEditText();
    }

    public CustomTextInputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * Trimmed, unlike the text that isEmpty and isValid inspect. Example: "  " gives "" here, yet
     * isEmpty returns false for it.
     */
    public String getText2() {
        return inputLayout.getEditText().getText().toString().trim();
    }

    public boolean isEmpty() {
        if (inputLayout != null) {
            String text = inputLayout.getEditText().getText().toString();
            return (text == null || text.isEmpty());
        }
        return true;
    }

    public void showError() {
        if (inputLayout != null) {
            // Example: empty text with emptyErrorMessage set shows that message. Non-empty invalid
            // text shows errorMessage, and so does any text when emptyErrorMessage is null.
            if (isEmpty() && emptyErrorMessage != null) {
                inputLayout.setError(emptyErrorMessage);
            } else {
                inputLayout.setError(errorMessage);
            }
            inputLayout.setErrorEnabled(true);
        }
    }

    public void showErrorMessage(String message) {
        inputLayout.setError(message);
        inputLayout.setErrorEnabled(true);
    }


    /**
     * The untrimmed text is checked, and matches() requires the whole string to fit the pattern.
     * Example: with a pattern of \d{6}, "123456 " fails.
     */
    public boolean isValid() {
        if (inputLayout != null) {
            String text = inputLayout.getEditText().getText().toString();
            if (pattern != null) {
                return pattern.matcher(text).matches();
            }
            return text.length() >= minLength;
        }
        return false;
    }

    /**
     * validate method checks the validity of user input and clears the error if all is good.
     * Else it shows appropriate error message.
     *
     * @return whether the input is valid
     */
    public boolean validate() {
        boolean valid = isValid();
        if (valid) {
            clearError();
        } else {
            showError();
        }
        return valid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    public interface ValidationListener {
        /**
         * Receives the full untrimmed text after each change.
         */
        void onTextChanged2(String text2);

        /**
         * Called whenever an error is cleared, including on focus gain, and not only after a
         * successful validate.
         */
        void onValid();
    }
}
