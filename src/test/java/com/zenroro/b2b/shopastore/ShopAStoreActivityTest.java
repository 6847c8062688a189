package com.zenroro.b2b.shopastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.allbrands.SearchBrandActivity;
import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.shopastore.shopastorehelper.ShopAStoreHelperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import shop.backend.ShopBackend;

/**
 * Robolectric only applies shadows to classes it instruments, so the Play services common package
 * is listed here so that PlayServicesPresent can replace GoogleApiAvailability's availability
 * check.
 */
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ShopAStoreActivityTest extends StoresTestBase {

    private ShopAStoreActivity open(StorePickUpArguments arguments) {
        Intent intent = new Intent(app, ShopAStoreActivity.class).putExtra("ARGUMENTS", arguments);
        // setup() takes the activity through create, start and resume, so the store request may
        // still be running when this returns; that is why callers wait on the count text.
        return Robolectric.buildActivity(ShopAStoreActivity.class, intent).setup().get();
    }

    private static StorePickUpArguments near(String pincode) {
        // Builds a locator search that carries only a pincode, with an empty string and an empty
        // list as the other request fields; the last test passes "" to reach the case where
        // nothing is selected.
        return new StorePickUpArguments(new FulfillmentCentersRequest("", new ArrayList<String>(), pincode));
    }

    private static String waitForCount(Activity activity) {
        TextView count = activity.findViewById(R.id.store_count);
        // The count view stays empty until the store call has answered, so any text at all means
        // the list is filled; waitFor fails the test after 500 rounds of about 10 ms each.
        waitFor(() -> count.getText().length() > 0);
        return count.getText().toString();
    }

    private static View tile(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.store_list);
        // A RecyclerView has no child views until it is measured and laid out, so it gets an exact
        // 1080 by 4000 pixel size here; for a position whose tile was not laid out, getChildAt
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }

    @Test
    public void storesNearAPincodeAreListedNearestFirstAndOneOpensItsProducts() {
        ShopAStoreActivity activity = open(near("560001"));
        // "2 stores found" near 560001; the order of the next two assertions shows that tile 0 is
        // the nearer store.
        assertEquals("2 stores found", waitForCount(activity));
        View nearest = tile(activity, 0);
        assertEquals("Arrowe, MG Road", text(nearest, R.id.store_name));
        assertEquals("12, MG Road", text(nearest, R.id.store_info));
        assertEquals("Flykite, Indiranagar", text(tile(activity, 1), R.id.store_name));

        // With a FulfillmentCentersRequest, the pickup button starts the product listing for that
        // store instead of returning a result; the listing's title is the store name.
        click(nearest.findViewById(R.id.pickup_cta));
        ProductListingArgument listing = shadowOf(activity).getNextStartedActivity().getParcelableExtra("PRODUCT_LISTING_ARGS");
        assertEquals("Arrowe, MG Road", listing.getTitle());
    }

    @Test
    public void anotherPincodeReloadsTheStoresNearIt() {
        ShopAStoreActivity activity = open(near("560001"));
        assertEquals("2 stores found", waitForCount(activity));
        // Tapping the search field starts a pincode search for a result, with the current pincode
        // passed under "PIN_CODE"; the test answers it as if the user had picked 795001.
        click(activity.findViewById(R.id.search_input));
        ShadowActivity.IntentForResult pincodeSearch = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("560001", pincodeSearch.intent.getStringExtra("PIN_CODE"));
        shadowOf(activity).receiveResult(pincodeSearch.intent, Activity.RESULT_OK, new Intent().putExtra("PIN_CODE", "795001"));

        TextView count = activity.findViewById(R.id.store_count);
        // The test waits for the exact text because the count still shows "2 stores found", so a
        // check for non-empty text would pass at once.
        waitFor(() -> count.getText().toString().equals("0 stores found"));
        assertEquals("795001", ((TextView) activity.findViewById(R.id.search_input)).getText().toString());
    }

    @Test
    public void theHelperPicksABrandAndPincodeAndListsTheStoresOfThatBrand() {
        Intent intent = new Intent(app, ShopAStoreHelperActivity.class).putExtra("ARGUMENTS", near("560001"));
        ShopAStoreHelperActivity helper = Robolectric.buildActivity(ShopAStoreHelperActivity.class, intent).setup().get();
        click(helper.findViewById(R.id.brand_search_input));
        ShadowActivity.IntentForResult brandSearch = shadowOf(helper).getNextStartedActivityForResult();
        assertEquals(SearchBrandActivity.class.getName(), brandSearch.intent.getComponent().getClassName());
        // The brand search is answered with both the brand name and its legal brand names list
        // under "LEGAL_BRAND_NAME_ARGS".
        shadowOf(helper).receiveResult(brandSearch.intent, Activity.RESULT_OK, new Intent().putExtra("BRAND", "Lumen")
                .putStringArrayListExtra("LEGAL_BRAND_NAME_ARGS", new ArrayList<>(Collections.singletonList("Lumen"))));
        // the pincode comes from the recent pincode; none yet, so "go" asks for one first
        click(helper.findViewById(R.id.go_button));
        ShadowActivity.IntentForResult pincodeSearch = shadowOf(helper).getNextStartedActivityForResult();
        shadowOf(helper).receiveResult(pincodeSearch.intent, Activity.RESULT_OK, new Intent().putExtra("PIN_CODE", "560001"));
        // The second "go" now has both a brand and a pincode, so it starts the store list instead
        // of asking again.
        click(helper.findViewById(R.id.go_button));

        // Robolectric does not launch started activities, so the test builds ShopAStoreActivity
        // itself from the intent the helper started.
        Intent storesIntent = shadowOf(helper).getNextStartedActivity();
        ShopAStoreActivity stores = Robolectric.buildActivity(ShopAStoreActivity.class, storesIntent).setup().get();
        // Filtering by the brand Lumen leaves one of the two stores near 560001, and the screen
        // keeps showing the chosen brand.
        assertEquals("1 store found", waitForCount(stores));
        assertEquals("Flykite, Indiranagar", text(tile(stores, 0), R.id.store_name));
        assertEquals("Lumen", ((TextView) stores.findViewById(R.id.brand_search_input)).getText().toString());
    }

    @Test
    public void storePickupHandsBackTheChosenStore() {
        // One SKU with quantity 1 at 560001; a null first argument puts the screen in store-pickup
        // mode.
        ShippingAndStoreDetailsRequest request = new ShippingAndStoreDetailsRequest(
                new ArrayList<>(Collections.singletonList(new ShippingAndStoreDetailsRequest.Sku("AR1001-M", 1))), "560001");
        ShopAStoreActivity activity = open(new StorePickUpArguments(null, request));
        assertEquals("1 store found", waitForCount(activity));
        click(tile(activity, 0).findViewById(R.id.pickup_cta));

        // In pickup mode the button finishes the activity with RESULT_OK and puts the chosen Store
        // under "RESULT".
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Store store = shadowOf(activity).getResultIntent().getParcelableExtra("RESULT");
        assertEquals("FC-BLR-1", store.getFcId());
    }

    @Test
    public void noBrandOrPincodeNoStoresAndAFailedCallEachSayWhy() {
        ShopAStoreActivity unset = open(near(""));
        // With no brand and no pincode the screen shows this message in the error view and goes
        // straight to the brand search.
        assertEquals("Please select brand and pincode", ((TextView) unset.findViewById(R.id.server_error)).getText().toString());
        assertEquals(SearchBrandActivity.class.getName(), shadowOf(unset).getNextStartedActivity().getComponent().getClassName());

        // A pincode with no stores still produces a count text, "0 stores found", rather than an
        // error.
        assertEquals("0 stores found", waitForCount(open(near("795001"))));

        // This failure is set only after the two earlier opens, so only the third screen's stores
        // call gets the 500 response.
        ShopBackend.fail("/m/mobapi/storesDetail", 500);
        ShopAStoreActivity failed = open(near("560001"));
        TextView error = failed.findViewById(R.id.server_error);
        waitFor(() -> error.getText().length() > 0);
        assertEquals("Sorry! something went wrong. Please try again.", error.getText().toString());
    }
}
