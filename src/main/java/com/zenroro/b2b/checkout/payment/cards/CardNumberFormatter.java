/*
 * Keeps a card number field in groups of four digits separated by spaces, with at most 19 digits.
 * After each edit, text that already fits the pattern is left alone. Otherwise its digits are
 * pulled out and the text is rebuilt.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.text.Editable;
import android.text.TextWatcher;

public class CardNumberFormatter implements TextWatcher {

    /**
     * Slots still holding char 0 were never filled and are skipped. A separator follows every
     * fourth slot except the last one, so 16 digits end with a trailing space.
     */
    private String formatWithSeparators(char[] digits, int separatorRate, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length; i++) {
            if (digits[i] != 0) {
                builder.append(digits[i]);
                if (i > 0 && i < (digits.length - 1) && (i + 1) % separatorRate == 0) {
                    builder.append(separator);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Keeps at most maxNumberOfDigits digits in typed order and drops every other character.
     */
    private char[] extractDigits(Editable editable, int maxNumberOfDigits) {
        char[] digits = new char[maxNumberOfDigits];
        int digitIndex = 0;
        for (int i = 0; i < editable.length() && digitIndex < maxNumberOfDigits; i++) {
            char digit = editable.charAt(i);
            if (Character.isDigit(digit)) {
                digits[digitIndex] = digit;
                digitIndex++;
            }
        }
        return digits;
    }

    private boolean isFormatted(Editable editable, int maxLength, int separatorRate, char separator) {
        boolean isFormatted = editable.length() <= maxLength;
        for (int i = 0; i < editable.length(); i++) {
            // Rate 5 here is four digits plus one separator, so positions 4, 9, 14 and so on must
            // be spaces.
            isFormatted &= ((i > 0 && (i + 1) % separatorRate == 0) ? separator == editable.charAt(i) : Character.isDigit(editable.charAt(i)));
        }
        return isFormatted;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 12345 fails the check at position 4 and becomes 1234 5. The replace runs
        // this method again, but the new text passes the check, so it stops there.
        if (!isFormatted(s, 23/* max number length is 19 plus 4 separators */, 5, ' ')) {
            char[] digitBuffer = extractDigits(s, 19);
            String formatted = formatWithSeparators(digitBuffer, 4, ' ');
            s.replace(0, s.length(), formatted);
        }
    }
}
