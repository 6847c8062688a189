/*
 * Card entry form. It holds the bound inputs and error labels, formats the number field, lets the
 * user pick month and year from popup lists, tracks the card type and CVV length, and validates.
 * Text-change hooks clear each field's error as the user edits, and validateAll sets the errors
 * again. setCardType drives both the icon and the CVV length that validateCvv checks, so the type
 * must be set before a four-digit CVV can pass. The expiry lists and the expiry check read the
 * currentMonth and currentYear fields.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomCheckBox;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.events.CoreEvent;
import utils.Constants;
import com.zenroro.b2b.core.APPNucleus;

public class AddCardFormView extends BaseView {

    @BindView(R.id.card_icon)
    AppCompatImageView cardIcon;

    @BindView(R.id.card_number_input)
    AppCompatEditText cardNumber;

    @BindView(R.id.card_holder_name_input)
    AppCompatEditText cardHolderName;
    @BindView(R.id.card_month_input)
    AppCompatEditText cardMonth;
    @BindView(R.id.card_year_input)
    AppCompatEditText cardYear;
    @BindView(R.id.card_cvv_input)
    AppCompatEditText cardCVV;


    @BindView(R.id.card_number_error)
    CustomTextView cardNumberError;
    @BindView(R.id.card_name_error)
    CustomTextView cardNameError;
    @BindView(R.id.exp_error)
    CustomTextView expiryError;
    @BindView(R.id.cvv_error)
    CustomTextView cardCVVError;
    @BindView(R.id.save_card)
    CustomCheckBox saveCartd;

    /**
     * CVV length that validateCvv requires. It is 3 by default and changes only in setCardType: 4
     * for AMEX, 3 for the other known codes, unchanged for unknown codes.
     */
    int cvvLength = 3;

    /**
     * Code last passed to setCardType; AddCardDialogView copies it into the CardTransform on done.
     */
    String cardType;

    public AddCardFormView(View view) {
        super(view);
    }


    private void showMonthYearPopup(View v) {
        showDatePopup(v);
    }


    /**
     * Stores the picked month or year in its field and clears the expiry error once both are filled
     */
    private void onDateItemSelected(View v, ArrayAdapter<String> arrayAdapter, ListPopupWindow listPopupWindow, AdapterView<?> adapterView, View view1,
                                    int position, long l) {

        /** Check whether clicked on months or year
         *
         */
        if (v.getId() == R.id.card_month_input) {
            /** store in month
             *
             */
            cardMonth.setText(arrayAdapter.getItem(position));
        } else {
            /** store in year
             *
             */
            cardYear.setText(arrayAdapter.getItem(position));
        }

        // The expiry error is cleared only once both fields hold text; the date is not checked
        // against currentMonth or currentYear until validateExpiry.
        if (cardMonth.length() > 0 && cardYear.length() > 0) {
            expiryError.setText("");
        }

        // Dismissing also fires onPopupDismissed, which toggles the keyboard.
        listPopupWindow.dismiss();
    }

    /**
     * Runs on every dismissal, whether or not an item was picked.
     */
    private void onPopupDismissed() {
        toggleKeyboard();
    }

    /**
     * Builds a new modal popup anchored to the clicked field on each call. The field's id decides
     * whether months or years are listed, and the click handler receives the same v so it knows
     * which field to fill.
     */
    private void showDatePopup(View v) {

        Context context = view.getContext();

        ListPopupWindow listPopupWindow = new ListPopupWindow(context);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(view.getContext(), R.layout.date_spinner_item);
        arrayAdapter.addAll(v.getId() == R.id.card_month_input ? getMonthItems() : getYearItems());

        listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(arrayAdapter);
        listPopupWindow.setOnItemClickListener((adapterView,
                                                view1,
                                                i,
                                                l) -> onDateItemSelected(v, arrayAdapter, listPopupWindow, adapterView, view1, i, l));
        listPopupWindow.setOnDismissListener(this::onPopupDismissed);
        listPopupWindow.show();
    }

    /**
     * Reference date used by getMonthItems, getYearItems and validateExpiry. Per the note in
     * getMonthItems, months count from 1.
     */
    int currentMonth;
    int currentYear;

    /**
     * When the year field's text equals currentYear, only months from the current one onward are
     * offered; otherwise the whole Constants.MONTHS array is returned. For example, currentMonth 4
     * gives startMonth 3, and with twelve entries the list holds MONTHS[3] through MONTHS[11],
     * which is 9 items.
     */
    String[] getMonthItems() {

        if (cardYear.getText().toString().equals(currentYear + "")) {
            int startMonth = currentMonth - 1;//as jan value in arrays is 0 & currentMonth=1
            String monthArray[] = new String[Constants.MONTHS.length - startMonth];
            for (int i = 0; i < monthArray.length; i++) {
                monthArray[i] = Constants.MONTHS[startMonth++];
            }
            return monthArray;
        }
        return Constants.MONTHS;
    }

    @Override
    protected int getLayout() {
        return R.layout.payment_add_card_form;
    }


    /**
     * Returns forty consecutive years as strings: a currentYear of Y gives Y through Y+39.
     */
    String[] getYearItems() {
        //add next 40 years
        int startYear = currentYear;

        String yearArray[] = new String[40];
        for (int i = 0; i < yearArray.length; i++) {
            yearArray[i] = startYear++ + "";
        }
        return yearArray;
    }

    @Override
    protected void init() {
        super.init();
        cardNumber.addTextChangedListener(new CardNumberFormatter());
        // TYPE_CLASS_NUMBER limits the CVV keyboard to digits.
        cardCVV.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Passes the bank code straight through as the card type code.
     */
    public void showBankCode(String bankCode) {
        setCardType(bankCode);
    }

    /**
     * Sets cardType for every input. A matching code also sets cvvLength and the icon. For
     * example, "AMEX" gives cvvLength 4 and the Amex icon, while null, "" or an unknown code
     * clears the icon and leaves cvvLength unchanged.
     */
    public void setCardType(String cardCode) {

        cardType = cardCode;

        int resId = -1;
        if(cardCode != null && !cardCode.isEmpty()) {
            switch (cardCode) {
                case "VISA":
                    cvvLength = 3;
                    resId = R.drawable.ic_visa;
                    break;
                case "MAST":
                    cvvLength = 3;
                    resId = R.drawable.ic_mast;
                    break;
                case "AMEX":
                    cvvLength = 4;
                    resId = R.drawable.ic_amex;
                    break;
                case "DINR":
                    cvvLength = 3;
                    resId = R.drawable.ic_diners;
                    break;
                case "MAES":
                    cvvLength = 3;
                    resId = R.drawable.ic_mastero;
                    break;
                case "RUPAY":
                    cvvLength = 3;
                    resId = R.drawable.ic_rupay;
                    break;
                default:
                    break;
            }
        }

        // resId stays -1 unless a case matched, and Android resource ids are positive, so > 0
        // means a known code.
        if(resId > 0) {

            cardIcon.setImageResource(resId);
        } else {
            cardIcon.setImageDrawable(null);
        }

    }

    /**
     * Each check is called before being ANDed with the running result, so short-circuiting never
     * skips one and every field's error label is refreshed.
     */
    public boolean validateAll() {
        boolean validated = true;
        validated = validateCardNumber() && validated;
        validated = validateCardName() && validated;
        validated = validateCvv() && validated;
        validated = validateExpiry() && validated;
        return validated;
    }

    boolean validateCvv() {
        boolean validated = true;
        // Only the exact length is compared; the input type already limits the keyboard to digits.
        if (cardCVV.length() != cvvLength) {
            validated = false;
            cardCVVError.setText("Invalid CVV");
        } else {
            cardCVVError.setText("");
        }
        return validated;
    }

    /**
     * Like the two hooks below, this runs on each text change through the binding and only clears
     * the error. Validation happens in validateAll.
     */
    @OnTextChanged(R.id.card_cvv_input)
    void onCardNameCVVChanged() {
        cardCVVError.setText("");
    }

    @OnTextChanged(R.id.card_holder_name_input)
    void onCardNameChanged() {
        cardNameError.setText("");
    }

    @OnTextChanged(R.id.card_number_input)
    protected void onCardNumberCahnged() {
        cardNumberError.setText("");

    }

    @OnClick({R.id.card_month_input, R.id.card_year_input})
    void onDateClick(View v) {

        // If a text field has focus, the keyboard is toggled first and the popup opens 100 ms
        // later instead of immediately.
        if (cardNumber.hasFocus() || cardHolderName.hasFocus() || cardCVV.hasFocus()) {
            toggleKeyboard();
            view.postDelayed(() -> showMonthYearPopup(v), 100);
        } else {
            showDatePopup(v);
        }

    }

    @OnClick(R.id.more_price_info)
    void onInfoClick(View v) {
        // No payload is sent; whoever listens for SAVE_CARD_INFO_CLICK decides what to show.
        CoreEvent event = new CoreEvent("SAVE_CARD_INFO_CLICK", null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    boolean validateCardNumber() {
        boolean validated = true;
        // Spaces are removed before counting. Twelve digits fail with the minimum message and
        // thirteen or more pass; there is no upper bound or checksum.
        String number = cardNumber.getText().toString().replace(" ", "");
        if (number.length() == 0) {
            validated = false;
            cardNumberError.setText("Card Number, please.");
        } else if (number.length() < 13) {
            validated = false;
            cardNumberError.setText("Minimum 13 digits, please.");
        } else {
            cardNumberError.setText("");
        }

        return validated;
    }

    boolean validateExpiry() {
        boolean validated = true;
        if (cardMonth.length() == 0 || cardYear.length() == 0) {
            validated = false;
            expiryError.setText("Expiry month & year, please.");
        } else {

            /**
             * If current year then month should be greater than or equal to current month
             */

            int month = Integer.valueOf(cardMonth.getText().toString());
            // Parsing expects numeric text, which the popup lists supply.
            int year = Integer.valueOf(cardYear.getText().toString());

            // Only a month earlier in currentYear is rejected: with currentMonth 5, month 4 fails
            // and month 5 passes.
            if (year == currentYear && month < currentMonth) {
                validated = false;
                expiryError.setText("Valid month & year, please.");
            } else {
                expiryError.setText("");
            }

        }

        return validated;
    }

    boolean validateCardName() {
        boolean validated = true;
        if (cardHolderName.length() == 0) {
            validated = false;
            cardNameError.setText("Please enter the Name on Card.");
        } else {
            cardNameError.setText("");
        }
        return validated;
    }
}
