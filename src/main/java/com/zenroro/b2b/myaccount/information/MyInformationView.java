/*
 * Screen for the user's name, email, phone and password rows inside a progress view. Data arrives
 * through showInformation. Only the name field is editable; the name edit button toggles it
 * between a locked state and an editing state. A valid save dispatches EDIT_NAME_EVENT with the
 * name under "DATA" for the fragment to act on. The keyboard Done or Enter action reuses the same
 * save path, and the password button dispatches its own event. refreshEditTints reapplies one
 * fixed tint to every field's background after state changes.
 */
package com.zenroro.b2b.myaccount.information;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

public class MyInformationView extends ProgressView<LinearLayout> {

    /**
     * Not bound by annotation; it is created in createView around the inflated root so the title
     * bar binds its own ids from the same layout.
     */
    ClosableTitleView titleView;

    @BindView(R.id.name)
    TextInputLayout nameEditText;

    @BindView(R.id.email)
    TextInputLayout emailEditText;

    @BindView(R.id.phone)
    TextInputLayout phoneEditText;

    @BindView(R.id.name_edit_button)
    AppCompatTextView nameEditButton;

    @BindView(R.id.password)
    TextInputLayout passwordEditText;

    @BindView(R.id.my_info_name)
    TextInputEditText myInfoNameText;

    @BindView(R.id.content_main)
    LinearLayout content;

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) nameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        titleView = new ClosableTitleView(getView());
        titleView.showTitle("My Information");

    }

    /**
     * Every load ends with the name locked, even if it was mid-edit, and the tints are applied
     * again from a task posted on the view 10 ms later.
     */
    public void showInformation(MyInformationData data) {
        nameEditText.getEditText().setText(data.getFirstName2());
        emailEditText.getEditText().setText(data.getEmail());
        phoneEditText.getEditText().setText(data.getPhone());
        setNameEditEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshEditTints();
            }
        }, 10);
    }

    /**
     * The XOR means setEnabled runs only when the requested state differs from the current one.
     * For example, enabled=true on a disabled field toggles it, while true on an already enabled
     * field leaves it alone and only the first tint applies.
     */
    private void setNameEditEnabled(boolean enabled) {
        DrawableCompat.setTint(DrawableCompat.wrap(nameEditText.getEditText().getBackground()), -1);
        if (enabled ^ nameEditText.getEditText().isEnabled()) {
            nameEditText.getEditText().setEnabled(enabled);
            DrawableCompat.setTint(DrawableCompat.wrap(nameEditText.getEditText().getBackground()), -1);
        }

    }

    /**
     * Passing the current enabled state into setNameEditEnabled leaves enablement unchanged and
     * only retints the name background; the other three fields are retinted and invalidated so
     * they redraw.
     */
    void refreshEditTints() {
        setNameEditEnabled(nameEditText.getEditText().isEnabled());
        DrawableCompat.setTint(DrawableCompat.wrap(nameEditText.getEditText().getBackground()), -1);
        DrawableCompat.setTint(DrawableCompat.wrap(emailEditText.getEditText().getBackground()), -1);
        DrawableCompat.setTint(DrawableCompat.wrap(phoneEditText.getEditText().getBackground()), -1);
        DrawableCompat.setTint(DrawableCompat.wrap(passwordEditText.getEditText().getBackground()), -1);
        emailEditText.invalidate();
        phoneEditText.invalidate();
        passwordEditText.invalidate();
    }

    @OnClick
    void onNameEditClick() {
        refreshEditTints();
        // The enabled flag is the mode: enabled means the button acts as Save, disabled means it
        // acts as Edit.
        if (nameEditText.getEditText().isEnabled()) {
            String name = nameEditText.getEditText().getText().toString();

            // Whitespace-only input such as "  " trims to empty, so the error shows and the field
            // stays editable.
            if (name.trim().isEmpty()) {
                nameEditText.setErrorEnabled(true);
                nameEditText.setError(getContentView().getContext().getString(R.string.my_address_name_error));
            } else {
                nameEditText.setErrorEnabled(false);
                Bundle bundle = new Bundle();
                bundle.putString("DATA", name);
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("EDIT_NAME_EVENT", bundle));
                nameEditText.getEditText().clearFocus();
                nameEditText.clearFocus();
                titleView.getView().requestFocus();
                nameEditButton.setText(R.string.edit_myaccount);
                setNameEditEnabled(false);
                nameEditText.getEditText().setSelection(0, 0);
                nameEditText.getEditText().setEllipsize(TextUtils.TruncateAt.END);
                hideKeyboard();
            }
        } else {
            setNameEditEnabled(true);
            nameEditButton.setText(R.string.save_myaccount);
            nameEditText.requestFocus();
            showKeyboard();
            // Clearing the text and appending it back leaves the cursor after the last character;
            // for "Sam" the caret ends at index 3.
            String name = nameEditText.getEditText().getText().toString();
            nameEditText.getEditText().setText("");
            nameEditText.getEditText().append(name);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) nameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(nameEditText.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick
    void onPasswordEditClick() {
        InputMethodManager imm = (InputMethodManager) nameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("EDIT_PASSWORD_EVENT", null));
    }

    @Override
    public LinearLayout getContentView() {
        return content;
    }

    @OnTextChanged
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // The error clears only once the field holds at least one character; deleting back to
        // empty keeps whatever error is shown.
        if (myInfoNameText.getText().length() > 0) {
            nameEditText.setError(null);
            nameEditText.setErrorEnabled(false);
        }
    }

    @OnEditorAction
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Either KEYCODE_ENTER or IME_ACTION_DONE runs the same handler as the name button; any
        // other action returns false so the default editor handling continues.
        if (actionId != KeyEvent.KEYCODE_ENTER && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        onNameEditClick();
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.my_information_fragment;
    }
}
