/*
 * Checks the pincode entry screen that hands a chosen pincode back to its caller. open passes the
 * current pincode in the PIN_CODE extra, which fills the input in advance. A valid code closes the
 * screen with RESULT_OK, returns it under both PIN_CODE and RESULT, and saves it as the recent
 * pincode that a later opening lists for a single tap. Invalid codes keep the screen open, show
 * tv_error and save nothing.
 */
package com.zenroro.b2b.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.ListingTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.history.PincodeStore;

public class SearchSuggestionsActivityTest extends ListingTestBase {

    private ActivityController<SearchSuggestionsActivity> open(String pinCode) {
        Intent intent = new Intent(app, SearchSuggestionsActivity.class);
        intent.putExtra("PIN_CODE", pinCode);
        return Robolectric.buildActivity(SearchSuggestionsActivity.class, intent).setup();
    }

    @Test
    public void aTypedPincodeBecomesTheRecentOneAndGoesBack() {
        SearchSuggestionsActivity activity = open("560001").get();
        EditText input = activity.findViewById(R.id.pincode_search_input);
        assertEquals("560001", input.getText().toString());

        input.setText("400001");
        tap(activity.findViewById(R.id.done_button));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("400001", Shadows.shadowOf(activity).getResultIntent().getStringExtra("PIN_CODE"));
        assertEquals("400001", Shadows.shadowOf(activity).getResultIntent().getStringExtra("RESULT"));
        // Reads preferences with an empty default, so a missing save fails as a mismatch rather
        // than as null.
        assertEquals("400001", APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""));

        // Opening with a null pincode still lists 400001 first, saved by the earlier done tap.
        SearchSuggestionsActivity again = open(null).get();
        LinearLayout suggestions = again.findViewById(R.id.recently_viewed_list);
        assertEquals("400001", ((TextView) suggestions.getChildAt(0)).getText().toString());
        tap(suggestions.getChildAt(0));
        assertEquals("400001", Shadows.shadowOf(again).getResultIntent().getStringExtra("PIN_CODE"));
    }

    @Test
    public void anInvalidPincodeShowsTheErrorAndStays() {
        SearchSuggestionsActivity activity = open("").get();
        // In order: empty, five digits, a leading zero, and a letter. Each must be refused and
        // leave the screen open.
        for (String pinCode : new String[]{"", "40001", "012345", "40000a"}) {
            ((EditText) activity.findViewById(R.id.pincode_search_input)).setText(pinCode);
            tap(activity.findViewById(R.id.done_button));
            assertFalse(pinCode, activity.isFinishing());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error).getVisibility());
        // None of the refused codes may reach the recent pincode store.
        assertTrue(PincodeStore.getInstance().getPinCodes().isEmpty());
    }
}
