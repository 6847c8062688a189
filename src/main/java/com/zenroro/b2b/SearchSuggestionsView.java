/*
 * Shows the pincode input and the list of recent pincodes, and turns every user action into a
 * PIN_CODE_EVENT on the app dispatcher. Each event carries a Bundle with TYPE (DONE, SELECT or
 * CLOSE) and DATA (the pincode, or null for CLOSE), which SearchSuggestionsActivity reads. The
 * activity calls back into setPinCode, showSuggestions and showError.
 */
package com.zenroro.b2b;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

import java.util.List;

/**
 * The view of {@link SearchSuggestionsActivity}: the pincode input, its error and the suggested pincodes.
 */
public class SearchSuggestionsView extends BaseView {

    public static final String PIN_CODE_EVENT = "PIN_CODE_SUGGESTION_EVENT";

    @BindView(R.id.pincode_search_input)
    AppCompatEditText pinCodeInput;
    @BindView(R.id.tv_error)
    AppCompatTextView errorView;
    @BindView(R.id.recently_viewed_list)
    LinearLayout suggestionList;

    @Override
    protected int getLayout() {
        return R.layout.search_suggestions_layout;
    }

    public void setPinCode(String pinCode) {
        pinCodeInput.setText(pinCode);
        // Puts the cursor after the last character, so typing continues the prefilled pincode.
        pinCodeInput.setSelection(pinCodeInput.length());
    }

    public void showSuggestions(List<String> pinCodes) {
        // Clearing first means repeated calls replace the list instead of adding to it. An empty
        // list leaves no rows.
        suggestionList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (final String pinCode : pinCodes) {
            TextView item = (TextView) inflater.inflate(R.layout.search_suggestion_item, suggestionList, false);
            item.setText(pinCode);
            // The loop variable is final and captured, so each row sends its own pincode as a
            // SELECT event.
            item.setOnClickListener(v -> dispatchEvent("SELECT", pinCode));
            suggestionList.addView(item);
        }
    }

    public void showError(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    private void dispatchEvent(String type, String pinCode) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        bundle.putString("DATA", pinCode);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(PIN_CODE_EVENT, bundle));
    }

    @OnEditorAction(R.id.pincode_search_input)
    boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        onDoneClick();
        return true;
    }

    @OnClick(R.id.done_button)
    void onDoneClick() {
        dispatchEvent("DONE", pinCodeInput.getText().toString());
    }

    @OnClick(R.id.close_button)
    void onCloseClick() {
        dispatchEvent("CLOSE", null);
    }
}
