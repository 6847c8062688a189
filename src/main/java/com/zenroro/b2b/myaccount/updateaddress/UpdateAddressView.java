/*
 * Builds and drives the address form inside the dialog: name, address, phone and pincode fields,
 * plus a city/state block that is shown only once a city is supplied. Field checks run on focus
 * loss and again all together in validateForm, each clearing its old error first. The view never
 * calls the presenter; pincode taps, moving on from the phone field and retry go out as dispatcher
 * events that UpdateAddressFragment handles. The fragment calls back into showAddress,
 * setPincodeText, validateForm and readAddressFromForm.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.graphics.PorterDuff;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

import app.core.AppUtils;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class UpdateAddressView extends ProgressView<LinearLayout> {


    @BindView(R.id.name_edit_text_layout)
    TextInputLayout nameEditTextLayout;

    @BindView(R.id.address_edit_text_layout)
    TextInputLayout addressEditTextLayout;


    @BindView(R.id.pincode_edit_text_layout)
    public TextInputLayout pincodeEditTextLayout;

    @BindView(R.id.phone_edit_text_layout)
    TextInputLayout phoneEditTextLayout;

    @BindView(R.id.city_edit_text)
    TextInputLayout cityEditText;

    @BindView(R.id.state_edit_text)
    TextInputLayout stateEditText;

    @BindView(R.id.city_layout)
    LinearLayout cityContainer;


    /**
     * Created in createView from the inflated root; shows the dialog title and the SAVE button.
     */
    ClosableTitleView titleView;

    @Override
    public LinearLayout getContentView() {
        // Returned as ProgressView's content; its resources and context also supply the colour and
        // error strings used below.
        return cityContainer;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        titleView = new ClosableTitleView(getView());

        // Draws white over the existing city and state field backgrounds using SRC_OVER.
        cityEditText.getEditText().getBackground().setColorFilter(ResourcesCompat.getColor(getContentView().getResources(), R.color.white, null), PorterDuff.Mode.SRC_OVER);
        stateEditText.getEditText().getBackground().setColorFilter(ResourcesCompat.getColor(getContentView().getResources(), R.color.white, null), PorterDuff.Mode.SRC_OVER);
        cityEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        stateEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        // Numeric keyboard for the six-digit pincode and phone keyboard for the mobile number; the
        // name field capitalises each word.
        pincodeEditTextLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEditTextLayout.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        addressEditTextLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        nameEditTextLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

    }

    /**
     * Turning error mode off as well as clearing the text removes the space the layout keeps for
     * the message.
     */
    private void clearError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    private boolean validateName() {
        clearError(nameEditTextLayout);
        String name = nameEditTextLayout.getEditText().getText().toString().trim();
        if (name.isEmpty()) {
            showError3(nameEditTextLayout, getContentView().getContext().getString(R.string.my_address_name_error));
            return false;
        }
        return true;
    }

    private boolean validateAddress() {
        clearError(addressEditTextLayout);
        String address = addressEditTextLayout.getEditText().getText().toString().trim();
        if (address.isEmpty()) {
            showError3(addressEditTextLayout, getContentView().getContext().getString(R.string.my_address_address_error));
            return false;
        }
        return true;
    }

    private boolean validatePhone() {
        clearError(phoneEditTextLayout);
        // Not trimmed, unlike name and address, so spaces count toward the length used to pick the
        // message below.
        String phone = phoneEditTextLayout.getEditText().getText().toString();
        boolean valid = AppUtils.isValidMobile(phone);
        if (!valid) {
            // too short numbers get a different message than otherwise invalid ones
            String errorMsg = phone.length() < 10 ? getContentView().getContext().getString(R.string.my_address_phone_error) : getContentView().getContext().getString(R.string.my_address_invalid_phone_error);
            showError3(phoneEditTextLayout, errorMsg);

            return false;
        } else {

            return true;
        }
    }

    private boolean validatePincode() {
        clearError(pincodeEditTextLayout);
        String pin = pincodeEditTextLayout.getEditText().getText().toString();
        // A well-formed code still fails while the city field is empty, and the city is filled
        // only by showCityAndState; e.g. "560001" typed with no city shown gives the
        // invalid-pincode message.
        boolean valid = AppUtils.isSixDigitCode(pin);
        if (!valid) {
            showError3(pincodeEditTextLayout, getContentView().getContext().getString(R.string.my_address_pincode_error));

        } else {
            String city = cityEditText.getEditText().getText().toString().trim();
            if(city.isEmpty()) {
                showPincodeInvalidError();
                return false;
            }
            return true;
        }
        return false;

    }

    private void showPincodeInvalidError() {
        showError3(pincodeEditTextLayout, getContentView().getContext().getString(R.string.my_address_pincode_invalid));
        return;
    }

    /**
     * Clears any error before setting the text so a stale message does not stay under the new pin.
     */
    void setPincodeText(String text) {
        pincodeEditTextLayout.setError(null);
        pincodeEditTextLayout.getEditText().setText(text);
    }

    boolean validateForm() {
        boolean result = true;
        // &= rather than && so every check runs and every failing field shows its error; e.g. an
        // empty name and a short phone both get messages and the result is false.
        result &= validateName() ;
        result &= validateAddress();
        result &= validatePhone();
        result &= validatePincode();
        return result;
    }

    private void showError3(TextInputLayout editText, String message) {

        editText.setErrorEnabled(true);
        editText.setError(message);

    }

    protected void showCityAndState(String city, String state) {
        // With no city, the invalid-pincode error shows only if a pin was typed, and the
        // city/state block is hidden and emptied.
        if(city==null || city.isEmpty()) {

            if(pincodeEditTextLayout.getEditText().getText().length()>0) {
                showPincodeInvalidError();
            }
            hideForm();

            return;

        }

        cityEditText.getEditText().setText(city);
        stateEditText.getEditText().setText(state);
        cityContainer.setVisibility(View.VISIBLE);

        // Removes the pincode error once a city is shown.
        clearError(pincodeEditTextLayout);



    }

    /**
     * Also ends the progress display; city and state are emptied, so validatePincode fails until a
     * new city arrives.
     */
    protected void hideForm() {

        hideProgress();
        cityContainer.setVisibility(View.INVISIBLE);
        cityEditText.getEditText().setText("");
        stateEditText.getEditText().setText("");
    }

    protected void showAddress(AccShippingAddress old, String name, String phone) {
        hideProgress();
        if (old != null) {
            nameEditTextLayout.getEditText().setText(old.getName());
            String firstLine = old.getFirstLine();
            // The two lines are joined as-is into one field, matching readAddressFromForm, which
            // writes the whole field back to the first line.
            String secondLine = old.getSecondLine() == null ? "" : old.getSecondLine();
            addressEditTextLayout.getEditText().setText(firstLine + secondLine);
            pincodeEditTextLayout.getEditText().setText(old.getPincode());
            phoneEditTextLayout.getEditText().setText(old.getMobileNumber());
            showCityAndState(old.getCity(), old.getState());

        } else {
            // With no old address the city block starts hidden, and name and phone come from the
            // caller, which passes the session user's values.
            hideForm();
            nameEditTextLayout.getEditText().setText(name);
            phoneEditTextLayout.getEditText().setText(phone);
        }
        titleView.showDoneButton("SAVE");
    }

    @OnClick(R.id.pincode_edit_text_layout)
    void onPincodeClick() {
        // Only dispatches; the fragment responds by opening the search screen.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PINCODE_CHANGE", null));
    }

    @OnClick(R.id.pincode_edit_text)
    void onPincodeTextClick() {
        onPincodeClick();
    }

    /**
     * Writes into the given address and returns it, or into a new one when null, so an edit
     * changes the caller's object itself.
     */
    AccShippingAddress readAddressFromForm(AccShippingAddress old) {
        if (old == null) {
            old = new AccShippingAddress();
        }
        old.setName(nameEditTextLayout.getEditText().getText().toString());
        old.setFirstLine(addressEditTextLayout.getEditText().getText().toString());
        old.setSecondLine(null);

        old.setPincode(pincodeEditTextLayout.getEditText().getText().toString());
        old.setMobileNumber(phoneEditTextLayout.getEditText().getText().toString());
        old.setCity(cityEditText.getEditText().getText().toString());
        old.setState(stateEditText.getEditText().getText().toString());

        return old;
    }


    @OnFocusChange(R.id.name_edit_text)
    void onNameFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            clearError(nameEditTextLayout);
        } else {
            validateName();
        }
    }

    @OnEditorAction(R.id.name_edit_text)
    boolean onNameEditorAction(TextView actionView, int id, KeyEvent event) {
        // Accepts either the IME next action or the Enter key code as the id; both move focus to
        // the address field.
        if (id == EditorInfo.IME_ACTION_NEXT || id == KeyEvent.KEYCODE_ENTER) {
            addressEditTextLayout.requestFocus();
            return true;
        }
        return false;
    }


    @OnFocusChange(R.id.address_edit_text)
    void onAddressFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            clearError(addressEditTextLayout);
        } else {
            validateAddress();
        }
    }

    @OnEditorAction(R.id.address_edit_text)
    boolean onAddressEditorAction(TextView actionView, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_NEXT || id == KeyEvent.KEYCODE_ENTER) {
            phoneEditTextLayout.requestFocus();
            return true;
        }
        return false;
    }



    /**
     * False for null; true when the field is empty or its text differs, e.g. an empty field with
     * pin "" gives true.
     */
    boolean isPincodeChanged(String pincode) {
        if(pincode==null) return false;
        return ((pincodeEditTextLayout.getEditText().getText().length() <= 0  ) || !pincodeEditTextLayout.getEditText().getText().toString().equals(pincode));
    }


    @OnFocusChange(R.id.phone_edit_text)
    void onPhoneFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            clearError(phoneEditTextLayout);
        } else {
            validatePhone();
        }
    }

    @OnEditorAction(R.id.phone_edit_text)
    boolean onPhoneEditorAction(TextView actionView, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_NEXT || id == KeyEvent.KEYCODE_ENTER) {
            // Clicking the pincode layout dispatches PINCODE_CHANGE rather than focusing it;
            // clearing focus then fires onPhoneFocusChange, which validates the phone.
            pincodeEditTextLayout.performClick();
            phoneEditTextLayout.getEditText().clearFocus();
            phoneEditTextLayout.clearFocus();
            return true;
        }
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.my_address_update_fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected boolean onRetryButtonClick() {
        // Sent as an event so the fragment can replay its last request.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("UPDATE_ADDRESS_RETRY",null));
        return true;
    }
}
