/*
 * Lets the user type a pincode or tap a recent one, and returns it to the caller. The view's
 * PIN_CODE_EVENT bundles arrive through the app dispatcher, which this activity listens to only
 * between onResume and onPause. A valid pincode is saved again in the pincode store and the
 * recent-pin preference before the activity finishes with RESULT_OK.
 */
package com.zenroro.b2b;

import android.content.Intent;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import app.history.PincodeStore;

/**
 * The pincode search: the pincode that the caller passes ("PIN_CODE") in an input, the recently used pincodes
 * as suggestions below it. A valid pincode, typed or picked, becomes the recent pincode ("PREF_KEY_RECENT_PIN",
 * first of the suggestions) and goes back to the caller as the result ("PIN_CODE" and "RESULT").
 */
public class SearchSuggestionsActivity extends BaseViewActivity<SearchSuggestionsView> {

    @Override
    public Class<SearchSuggestionsView> getViewClass() {
        return SearchSuggestionsView.class;
    }

    @Override
    protected void onBindView() {
        String pinCode = getIntent().getStringExtra("PIN_CODE");
        // When no pincode is passed in, the last chosen one is prefilled, or the input is left
        // empty if none was ever saved.
        if (pinCode == null) {
            pinCode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
        }
        getview().setPinCode(pinCode);
        getview().showSuggestions(PincodeStore.getInstance().getPinCodes());
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals(SearchSuggestionsView.PIN_CODE_EVENT)) {
            CoreEvent bundleEvent = (CoreEvent) event;
            // A CLOSE event carries no DATA. Any other type, DONE or SELECT, is treated as a
            // pincode choice with surrounding spaces trimmed.
            if ("CLOSE".equals(bundleEvent.getmExtra().getString("TYPE"))) {
                onBackPressed();
            } else {
                selectPinCode(bundleEvent.getmExtra().getString("DATA", "").trim());
            }
        }
    }

    private void selectPinCode(String pinCode) {
        // Accepts exactly six digits that do not start with 0. For example, "560001" passes, while
        // "060001" or "56000" shows the invalid-pincode error and keeps the screen open.
        if (!pinCode.matches("[1-9][0-9]{5}")) {
            getview().showError(getString(R.string.my_address_pincode_invalid));
            return;
        }
        // Removing an existing entry before saving avoids a duplicate when a recent pincode is
        // picked again.
        if (PincodeStore.getInstance().findPinCode(pinCode) != null) {
            PincodeStore.getInstance().removePinCode(pinCode);
        }
        PincodeStore.getInstance().savePinCode(pinCode);
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", pinCode);
        Intent data = new Intent();
        data.putExtra("PIN_CODE", pinCode);
        data.putExtra("RESULT", pinCode);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(SearchSuggestionsView.PIN_CODE_EVENT, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(SearchSuggestionsView.PIN_CODE_EVENT, this);
    }
}
