/*
 * Holds the bank transfer form: six text fields, two account-type options that act as a pair, a
 * closable title with a SAVE button, and a scroll view returned as the content view. Each text
 * field clears its error when focused and validates itself when focus leaves. validateForm
 * rechecks everything at once before the fragment reads getNeftRequest. The fields and listeners
 * are wired by AddNeftView_ViewBinding.
 */
package com.zenroro.b2b.returns.neft;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;
import com.zenroro.b2b.views.CustomCheckedTextView;

import app.core.AppUtils;

public class AddNeftView extends ProgressView<View> {
    /**
     * Created in createView and released in onDestroyView.
     */
    ClosableTitleView titleView;
    @BindView(R.id.content_main)
    ScrollView contentMain;
    @BindView(R.id.acc_holder_name)
    TextInputLayout holderName;
    @BindView(R.id.acc_bank_name)
    TextInputLayout bankName;
    @BindView(R.id.acc_number)
    TextInputLayout accountNumber;
    @BindView(R.id.acc_number_confirm)
    TextInputLayout confirmAccNumber;
    @BindView(R.id.acc_branch_name)
    TextInputLayout branchName;

    @BindView(R.id.acc_ifsc)
    TextInputLayout ifscCode;
    @BindView(R.id.radioSavings)
    CustomCheckedTextView savings;
    @BindView(R.id.radioCurrent)
    CustomCheckedTextView current;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        titleView = new ClosableTitleView(view);
        titleView.showTitle("Add NEFT Details");
        titleView.showDoneButton("SAVE");
        // These calls set keyboard types only and filter no input, so the validators still check
        // the content.
        holderName.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        bankName.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        accountNumber.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        branchName.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        ifscCode.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The two options behave like a radio pair: a click checks one and unchecks the other. If
     * savings is never checked, getNeftRequest reports CU.
     */
    @OnClick
    void onSavingsClick() {
        savings.setChecked(true);
        current.setChecked(false);
    }

    @OnClick
    void onCurrentClick() {
        savings.setChecked(false);
        current.setChecked(true);
    }

    private void clearLayoutError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    private void showLayoutError(TextInputLayout textInputLayout, String message) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
    }

    /**
     * Gaining focus clears the field's error so the user can edit it; losing focus validates it.
     */
    @OnFocusChange
    void onNameFocusChange(View view, boolean b) {
        if (b) {
            clearLayoutError(holderName);
        } else {
            validateHolderName();
        }
    }

    @OnFocusChange
    void onBAnkNameFocusChange(View view, boolean b) {
        if (b) {
            clearLayoutError(bankName);
        } else {
            validateBankName();
        }
    }

    @OnFocusChange
    void onAccNumFocusChange(View view, boolean b) {
        if (b) {
            clearLayoutError(accountNumber);
        } else {
            validateAccountNumber();
        }
    }

    /**
     * Both account number fields run the same pair check, because the check compares the two
     * values.
     */
    @OnFocusChange
    void onConfirmAccNumFocusChange(View view, boolean b) {
        if (b) {
            clearLayoutError(confirmAccNumber);
        } else {
            validateAccountNumber();
        }
    }

    @OnFocusChange
    void onBranchNameFocusChange(View view, boolean b) {
        if (b) {
            clearLayoutError(branchName);
        } else {
            validateBranchName();
        }
    }

    @OnFocusChange
    void onIfscFocusChange(View view, boolean b) {
        if (b) {
            clearLayoutError(ifscCode);
        } else {
            validateIfscCode();
        }
    }


    /**
     * Text that is empty after trimming shows the empty message. Otherwise the untrimmed text must
     * fully match the pattern: four characters from [A-Z|a-z], one digit, then six word
     * characters, eleven in all. ABCD0123456 splits as ABCD, 0 and 123456, so it passes. A
     * trailing space, or a letter in the fifth place, fails with the invalid-code message.
     */
    private boolean validateIfscCode() {
        if (ifscCode.getEditText().getText().toString().trim().isEmpty()) {
            showLayoutError(ifscCode, "Please enter your IFSC!");
            return false;
        }
        else if(ifscCode.getEditText().getText().toString().matches("[A-Z|a-z]{4}[0-9][\\w]{6}$")){
            return true;
        }
        showLayoutError(ifscCode, "Not a valid IFSC Code, please check");
        return false;
    }

    private boolean validateAccountNumber() {
        return validateMatchingFields(accountNumber, confirmAccNumber, "Please enter your Account Number!", "Please enter the same Account Number!");
    }

    private boolean validateBankName() {

        if (bankName.getEditText().getText().toString().trim().isEmpty()) {
            showLayoutError(bankName, "Please enter your Bank Name!");
            return false;
        } else if (!AppUtils.isAlphabetic(bankName.getEditText().getText().toString())) {
            showLayoutError(bankName, "Alphabets only, please");
            return false;
        }
        return true;
    }

    private boolean validateBranchName() {
        if (branchName.getEditText().getText().toString().trim().isEmpty()) {
            showLayoutError(branchName, "Please enter your Branch Name!");
            return false;
        } else if (!AppUtils.isAlphabetic(branchName.getEditText().getText().toString())) {
            showLayoutError(branchName, "Alphabets only, please");
            return false;
        }
        return true;
    }

    /**
     * Both errors are cleared first, then the checks run in order: first field empty, second field
     * empty (each gets emptyError), then a mismatch, which is reported on the second field only.
     * Only one error is shown per call.
     */
    private boolean validateMatchingFields(TextInputLayout textInputLayout1, TextInputLayout textInputLayout2, String emptyError, String sameError) {
        clearLayoutError(textInputLayout1);
        clearLayoutError(textInputLayout2);
        boolean val = false;
        if (textInputLayout1.getEditText().getText().toString().trim().isEmpty()) {
            showLayoutError(textInputLayout1, emptyError);
        } else if (textInputLayout2.getEditText().getText().toString().trim().isEmpty()) {
            showLayoutError(textInputLayout2, emptyError);
        } else if (!textInputLayout1.getEditText().getText().toString().equals(textInputLayout2.getEditText().getText().toString())) {
            showLayoutError(textInputLayout2, sameError);
        } else {
            val = true;
        }
        return val;

    }

    protected boolean validateForm() {
        clearLayoutError(holderName);
        clearLayoutError(bankName);
        clearLayoutError(accountNumber);
        clearLayoutError(confirmAccNumber);
        clearLayoutError(branchName);
        clearLayoutError(ifscCode);

        // The non-short-circuit & runs every validator, so every faulty field shows its error at
        // once; with && checking would stop at the first failure.
        return validateHolderName()
                & validateBankName()
                & validateAccountNumber()
                & validateBranchName()
                & validateIfscCode();
    }

    private boolean validateHolderName() {
        if (holderName.getEditText().getText().toString().trim().isEmpty()) {
            showLayoutError(holderName, "Please enter your Name!");
            return false;
        }
        return true;
    }

    @Override
    public View getContentView() {
        return contentMain;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // titleView is torn down before the superclass and nulled afterwards.
        titleView.onDestroyView();
        super.onDestroyView();
        titleView = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.return_add_neft;
    }

    /**
     * Reads raw, untrimmed text and does no validation itself, so callers run validateForm first.
     * The account type is SA when savings is checked, otherwise CU.
     */
    protected ReturnNeftRequest getNeftRequest() {

        String holdername = holderName.getEditText().getText().toString();
        String bank = bankName.getEditText().getText().toString();
        String accountNumberValue = accountNumber.getEditText().getText().toString();
        String branch = branchName.getEditText().getText().toString();
        String accountType = savings.isChecked() ? "SA" : "CU";
        String ifsc = ifscCode.getEditText().getText().toString();

        return new ReturnNeftRequest(holdername, bank, accountType, branch, accountNumberValue, ifsc, Boolean.FALSE);
    }
}
