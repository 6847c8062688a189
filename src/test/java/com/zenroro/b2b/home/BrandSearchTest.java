/*
 * Drives SearchBrandActivity through Robolectric. The brands are loaded, then narrowed by text
 * typed into the search box, and a tapped row finishes the screen with the chosen brand in its
 * result Intent. A second test makes the brand call fail, waits for the error state, then clears
 * the failure and retries. The helpers build the activity through setup(), find the brand list,
 * and read a row's text by asking the adapter for a fresh view.
 */
package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.allbrands.SearchBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import shop.backend.ShopBackend;

public class BrandSearchTest extends HomeTestBase {

    /** The brand search as the store locator opens it. */
    private static SearchBrandActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchBrandActivity.class);
        // setup() runs create, start and resume, so the views exist and the first brand call has
        // begun when the helper returns.
        return Robolectric.buildActivity(SearchBrandActivity.class, intent).setup().get();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.brands_list);
    }

    private static String brandAt(Activity activity, int position) {
        ListView list = list(activity);
        // A null convertView makes the adapter inflate a new row, so the row does not need to be
        // on screen or laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.brandsListItem)).getText().toString();
    }

    @Test
    public void typedTextNarrowsTheBrandsAndTheBrandPickedGoesBackWithItsLegalNames() {
        SearchBrandActivity activity = open();
        // More than one row counts as the loaded list; the adapter stays null until the brands
        // answer.
        waitUntil("the brands with stores are listed", () -> list(activity).getAdapter() != null && list(activity).getAdapter().getCount() > 1);

        ((EditText) activity.findViewById(R.id.brand_search_input)).setText("flyk");
        // The test expects "flyk" to leave exactly two rows, with Flykite first.
        waitUntil("the search narrows the list", () -> list(activity).getAdapter().getCount() == 2);
        assertEquals("Flykite", brandAt(activity, 0));

        ListView list = list(activity);
        list.getAdapter().getView(0, null, list).findViewById(R.id.brandsListItem).performClick();
        waitUntil("the brand goes back", activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Flykite", shadow.getResultIntent().getStringExtra("BRAND"));
        assertEquals("Flykite", shadow.getResultIntent().getStringArrayListExtra("LEGAL_BRAND_NAME_ARGS").get(0));
    }

    @Test
    public void aFailedBrandCallShowsRetryAndRetryLoadsTheBrands() {
        // The brand call is set to fail with status 500 before the screen opens, so the very first
        // load fails.
        ShopBackend.fail("shopAStoreBrands", 500);
        SearchBrandActivity activity = open();
        View retry = activity.findViewById(R.id.retry_button);
        // The retry button is found before the failure shows, and the wait ends once the screen's
        // view state equals 2.
        waitUntil("the error is shown", () -> activity.getview().getViewState().getState() == 2);

        // reset clears the failure, so the call made by the retry click succeeds.
        ShopBackend.reset();
        retry.performClick();
        waitUntil("the brands are listed", () -> list(activity).getAdapter() != null && list(activity).getAdapter().getCount() > 1);
        assertTrue(list(activity).isShown());
    }
}
