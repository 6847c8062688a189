/*
 * Validates the CVV typed into a searchable field before letting the base class submit it, and
 * shows any problem in the cvv_error text. The rules come from the public inputParam, from
 * requiredMessage and from the inherited minLength, which the dialog view fills in before use.
 */
package com.zenroro.b2b.checkout.payment.cards;

import com.nnnow.arvind.R;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.SearchableView;

import java.util.regex.Pattern;

public class CVVInputView extends SearchableView {
    @BindView(R.id.cvv_error)
    CustomTextView cvvError;
    public InputParam inputParam = new InputParam();
    public String requiredMessage;

    public CVVInputView(View itemView) {
        super(itemView);
    }

    private boolean hasRegex() {
        return inputParam.getRegex() != null && !inputParam.getRegex().isEmpty();
    }

    /**
     * Returns false only on a regex mismatch; for empty or too-short input it shows a message and
     * returns true, and a long enough value returns the base result. With minLength 3, "12" shows
     * "3 digits, please."
     */
    @Override
    protected boolean submitSearch() {
        // The regex check is skipped for empty text, so empty input reaches the required-message
        // branch instead.
        if (hasRegex() && getSearchField().length() != 0 && !Pattern
                .matches(inputParam.getRegex(), getSearchField().getText().toString())) {
            cvvError.setText(inputParam.getErrorMessage());
            return false;
        }
        // Only submits once the input has at least the minimum number of digits
        if (getSearchField().length() == 0) {
            cvvError.setText(requiredMessage);
        } else if (getSearchField().length() >= minLength) {
            return super.submitSearch();
        } else {
            cvvError.setText(minLength + " digits, please.");
        }
        return true;
    }

    @Override
    protected void init() {
        super.init();
        // The done button starts disabled; the base view decides when it turns on.
        getDoneButton().setEnabled(false);
    }

    public void focusSearchField() {
        getSearchField().requestFocus();
    }

    public void showError(final String message){
        cvvError.setText(message);
    }

    public void applyInputParam(){
        getSearchField().setHint(this.inputParam.getHint());
        getSearchField().setInputType(this.inputParam.getTextInputType());
    }

    @Override
    protected void onTextChanged() {
        super.onTextChanged();
        // Clears the error once any character is present, and leaves it in place when the field is
        // emptied.
        if (getSearchField().length() > 0) {
            cvvError.setText("");
        }
    }
}
