/*
 * Text input layout that can strip disallowed characters from its EditText as the user types.
 * textType picks the filter: 0 allows letters, space and dot; 1 allows letters, digits and some
 * punctuation; 2 allows digits; 100 means none. A TextWatcher is added or removed as the type
 * moves to or from 100 and as the layout attaches to or detaches from the window. When the watcher
 * removes characters, it rewrites the text, moves the cursor back by the removed count and shows a
 * short toast, cancelling any earlier one.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import app.core.AppUtils;

import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {


    TextWatcher textWatcher;
    private Toast toast;
    /**
     * 100 means no filtering. Every other value turns the watcher on, but only 0, 1 and 2 change
     * the text.
     */
    private int textType = 100;

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
    }

    private String removeRegexMatches(String text, String pattern) {
        return text.replaceAll(pattern, "");
    }

    /**
     * Any other textType returns the input unchanged, so the watcher sees no drop in length.
     * Example for type 2: "12-34" becomes "1234".
     */
    public CharSequence filterText(CharSequence input) {
        switch (textType) {
            case 0:
                //alphabets, space and dot only
                return removeRegexMatches(input.toString(), "[^a-zA-Z .]");
            case 1:
                //alphabets, numbers and some punctuation
                return removeRegexMatches(input.toString(), "[^a-zA-Z0-9.,#():;\\[\\]_& /-]");
            case 2:
                //numbers only
                return removeRegexMatches(input.toString(), "[^0-9]");
        }
        return input;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The EditText is null when the layout holds no edit field yet. The watcher is then
        // skipped.
        if (textType != 100 && getEditText() != null) {

            addTextWatcher();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (textType != 100 && getEditText() != null) {
            removeTextWatcher();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Only transitions to and from 100 touch the watcher. Switching between two filter types just
     * changes textType, which the existing watcher reads on its next run.
     */
    public void setTextType(int textType) {
        if (textType == 100) { //none
            removeTextWatcher();
        } else if (this.textType == 100) { //previous state none
            addTextWatcher();
        }
        this.textType = textType;
    }

    private void removeTextWatcher() {
        if (getEditText() != null) {
            getEditText().removeTextChangedListener(textWatcher);
        }
        textWatcher = null;
    }


    protected void addTextWatcher() {
        // A watcher is built only when none is stored. removeTextWatcher clears the field, so each
        // add that follows a removal builds a new one.
        if (textWatcher == null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int selection = getEditText().getSelectionStart();
                    int orig = s.length();
                    CharSequence sequence = filterText(s.toString());
                    int filteredLength = sequence.length();
                    // Only a drop in length triggers a rewrite. setText re-enters this watcher,
                    // but the filtered text then keeps its length, so the recursion stops after
                    // one pass.
                    if (filteredLength < orig) {
                        String newString = getEditText().getText().toString().replace(s.toString(), sequence.toString());
                        getEditText().setText(newString);
                        // The cursor moves back by the number of removed characters, clamped at 0.
                        // Example for type 0 with "ab#c$" and the cursor at 5: two characters go,
                        // the text becomes "abc" and the cursor lands at 3.
                        selection = selection - (orig - filteredLength);
                        getEditText().setSelection(selection <= 0 ? 0 : selection);
                        // Cancelling the previous toast stops repeated rejections from stacking up
                        // messages.
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = AppUtils.showShortToast("No Special Characters, please.");
                    }
                }
            };
        }
        if (getEditText() != null) {
            getEditText().addTextChangedListener(textWatcher);
        }
    }
}
