/*
 * Opens a product listing and taps its sort or filter header button, then builds the filter screen
 * from the intent the listing started. The filter's result goes back to the listing, which loads
 * again. The tests check the listing's order and contents after a sort, a brand, a price range, a
 * delivery option or a nearby store. They also check the filter screen's own states: ticks,
 * enabled buttons, distance and empty states. The listing's adapter has a header at position 0 and
 * a footer at its last position, so product loops run from 1 to the count less 2. The calls must
 * come in order: openListing, openFilter, then returnToListing.
 */
package com.zenroro.b2b.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ListingTestBase;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashMap;

import app.navigation.Navigator;

/** Sort and filter, opened from the listing's header as the user does, their result handed back to the listing. */
public class FilterActivityTest extends ListingTestBase {

    /**
     * The listing stays open for the whole test, a second filter screen included; openFilter and
     * returnToListing both work on it.
     */
    private ActivityController<PLPActivity> listing;

    private PLPActivity openListing() {
        Bundle bundle = new Bundle();
        // With an empty filter map the listing shows every product, and later counts are compared
        // with this first load.
        StylesListRequest request = new StylesListRequest(20, 1, new Filters(false, false, new HashMap<>()));
        bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument("All", null, request));
        listing = Robolectric.buildActivity(PLPActivity.class, Navigator.createProductListingIntent(bundle, app)).setup();
        settle();
        return listing.get();
    }

    /** Taps the header's button; the filter screen opens with the intent the listing built. */
    private ActivityController<FilterActivity> openFilter(int headerButton) {
        tap(listing.get().findViewById(headerButton));
        // The listing is paused and stopped, as when it really leaves the screen, so
        // returnToListing can restart and resume it.
        listing.pause().stop();
        // peek leaves the started intent in place, and returnToListing later takes it with
        // getNext, which matches the result to that same request. When a test opens the filter a
        // second time, the earlier intent has already been taken, so peek finds the new one.
        Intent intent = shadowOf(listing.get()).peekNextStartedActivityForResult().intent;
        ActivityController<FilterActivity> filter = Robolectric.buildActivity(FilterActivity.class, intent).setup();
        settle();
        return filter;
    }

    /** The filter screen's result goes back to the listing, which loads again. */
    private RecyclerView returnToListing(FilterActivity filter) {
        Intent intent = shadowOf(listing.get()).getNextStartedActivityForResult().intent;
        // The filter's own result code and result intent are passed on unchanged.
        shadowOf(listing.get()).receiveResult(intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        listing.restart().resume();
        settle();
        return listing.get().findViewById(R.id.list_view);
    }

    private static ProductVOTransform product(RecyclerView list, int position) {
        return ((PLPAdapter) list.getAdapter()).get(position);
    }

    private static void tapItem(FilterActivity filter, int recycler, Object tag) {
        tap(((RecyclerView) filter.findViewById(recycler)).findViewWithTag(tag));
        settle();
    }

    @Test
    public void aSortOrdersTheListing() {
        openListing();
        FilterActivity filter = openFilter(R.id.sort_cta).get();
        // The sort button opens the filter screen on its second page, index 1.
        assertEquals(1, filter.getview().mViewPager.getCurrentItem());
        RecyclerView sorts = filter.findViewById(R.id.sort_subcategory_recycler);
        tap(sorts.findViewHolderForAdapterPosition(2).itemView); // price, low to high
        tap(filter.findViewById(R.id.apply_filter));
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        RecyclerView list = returnToListing(filter);
        double previous = 0;
        // No price may be lower than the one before it; previous starts at 0, below any price.
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            assertTrue(product(list, i).getSellingPriceMin() >= previous);
            previous = product(list, i).getSellingPriceMin();
        }
    }

    @Test
    public void aFilterNarrowsTheListingAndClearingResetsIt() {
        openListing();
        int all = ((RecyclerView) listing.get().findViewById(R.id.list_view)).getAdapter().getItemCount();
        FilterActivity filter = openFilter(R.id.filter_cta).get();
        // Apply stays disabled until something is chosen.
        assertFalse(filter.getview().applyFilters.isEnabled());
        // Rows are found by their tags: a category first, then one of its values.
        tapItem(filter, R.id.filter_category_recyclerview, "Brand");
        tapItem(filter, R.id.filter_subcategory_recyclerview, "lumen");
        assertTrue(filter.getview().applyFilters.isEnabled());
        tap(filter.findViewById(R.id.apply_filter));

        RecyclerView list = returnToListing(filter);
        assertTrue(list.getAdapter().getItemCount() < all);
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            assertEquals("LUMEN", product(list, i).getBrandName().toUpperCase());
        }

        filter = openFilter(R.id.filter_cta).get();
        // Clear is enabled on this second visit because the brand filter applied earlier is still
        // set.
        assertTrue(filter.getview().clearFilters.isEnabled());
        tap(filter.findViewById(R.id.clear_filter));
        settle();
        tap(filter.findViewById(R.id.apply_filter));
        // After clearing, the listing holds as many items as the first, unfiltered load did.
        assertEquals(all, returnToListing(filter).getAdapter().getItemCount());
    }

    @Test
    public void aChosenColourIsTicked() {
        openListing();
        FilterActivity filter = openFilter(R.id.filter_cta).get();
        tapItem(filter, R.id.filter_category_recyclerview, "Color");
        tapItem(filter, R.id.filter_subcategory_recyclerview, "Blue");

        View blue = ((RecyclerView) filter.findViewById(R.id.filter_subcategory_recyclerview)).findViewWithTag("Blue");
        assertTrue(((CheckBox) blue.findViewById(R.id.color_selection)).isChecked());
    }

    @Test
    public void aPriceRangeListsTheProductsInIt() {
        openListing();
        FilterActivity filter = openFilter(R.id.filter_cta).get();
        tapItem(filter, R.id.filter_category_recyclerview, "Price");
        CheckBox range = ((RecyclerView) filter.findViewById(R.id.filter_subcategory_recyclerview)).findViewWithTag("1000");
        // The label ends with the range's product count in brackets, so a label ending in (7)
        // gives 7.
        int count = Integer.parseInt(range.getText().toString().replaceAll(".*\\((\\d+)\\)$", "$1"));
        tapItem(filter, R.id.filter_subcategory_recyclerview, "1000");
        tap(filter.findViewById(R.id.apply_filter));

        RecyclerView list = returnToListing(filter);
        assertEquals(count + 2, list.getAdapter().getItemCount()); // the header and the footer around them
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            // Both bounds are inclusive, so 1000 and 1999 both pass.
            assertTrue(product(list, i).getSellingPriceMin() >= 1000 && product(list, i).getSellingPriceMin() <= 1999);
        }
    }

    @Test
    public void aDeliveryOptionOfTheGivenPincodeFiltersTheListing() {
        openListing();
        int all = ((RecyclerView) listing.get().findViewById(R.id.list_view)).getAdapter().getItemCount();
        ActivityController<FilterActivity> screen = openFilter(R.id.filter_cta);
        FilterActivity filter = screen.get();
        tapItem(filter, R.id.filter_category_recyclerview, "delivery_time");
        tap(filter.findViewById(R.id.pincode_view_mask)); // the pincode search opens and gives one back
        // The search screen is started for a result, and the test answers it as that screen would,
        // with a PIN_CODE extra.
        Intent search = shadowOf(filter).getNextStartedActivityForResult().intent;
        assertEquals(SearchSuggestionsActivity.class.getName(), search.getComponent().getClassName());
        // The filter screen is stopped around the result so that its restart and resume run as
        // they would on a device, after which the options load for the new pincode.
        screen.pause().stop();
        shadowOf(filter).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("PIN_CODE", "560038"));
        screen.restart().resume();
        settle();
        RecyclerView options = filter.findViewById(R.id.omni_recycler);
        assertEquals(2, options.getAdapter().getItemCount());
        tapItem(filter, R.id.omni_recycler, "ndd");
        tap(filter.findViewById(R.id.apply_filter));

        // The result intent carries the whole request under STYLE_FILTER_LIST_EXTRA, with the
        // pincode in its delivery options.
        StylesListRequest request = shadowOf(filter).getResultIntent().getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
        assertEquals("560038", request.getDeliveryOptionsRequest().getPincode());
        assertEquals(Collections.singletonList("ndd"), request.getFilters().getFilterBy().get("delivery_time"));
        int shown = returnToListing(filter).getAdapter().getItemCount();
        // A count above 2 means at least one product besides the header and footer.
        assertTrue(shown > 2 && shown <= all);
    }

    @Test
    public void theNearbyStoresFollowTheChosenDistance() {
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "560001"); // stores 1.2 and 5 km away
        openListing();
        FilterActivity filter = openFilter(R.id.filter_cta).get();
        tapItem(filter, R.id.filter_category_recyclerview, "nearby_stores");
        AppCompatSpinner distance = filter.findViewById(R.id.distanceSpinner);
        RecyclerView stores = filter.findViewById(R.id.omni_recycler);
        assertEquals("10 kms", distance.getSelectedItem());
        assertEquals(2, stores.getAdapter().getItemCount());
        // At 10 kms both stores, at 1.2 and 5 km, are listed; at 2 kms only the 1.2 km store
        // remains, and that is the one tapped next.
        distance.setSelection(1); // 2 kms
        settle();
        assertEquals(1, stores.getAdapter().getItemCount());
        tapItem(filter, R.id.omni_recycler, "FC-BLR-1");
        tap(filter.findViewById(R.id.apply_filter));

        StylesListRequest request = shadowOf(filter).getResultIntent().getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
        // The chosen distance goes into the request as a radius of 2.
        assertEquals(2, request.getStoreRequest().getRadius());
        assertEquals(Collections.singletonList("FC-BLR-1"), request.getFilters().getFilterBy().get("nearby_stores"));
        RecyclerView list = returnToListing(filter);
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            // Case is ignored, so these brand names match in any casing.
            assertTrue(product(list, i).getBrandName().matches("(?i)arrowe|harbour polo co"));
        }
    }

    @Test
    public void aPincodeWithNoOptionsShowsTheEmptyStates() {
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "999999"); // no delivery, no store
        openListing();
        FilterActivity filter = openFilter(R.id.filter_cta).get();
        tapItem(filter, R.id.filter_category_recyclerview, "delivery_time");
        assertTrue(filter.findViewById(R.id.no_delivery_option_container).isShown());
        // Switching category replaces the panel shown, so the delivery empty state is hidden while
        // the stores' error is shown.
        tapItem(filter, R.id.filter_category_recyclerview, "nearby_stores");
        assertTrue(filter.findViewById(R.id.omni_error).isShown());
        assertFalse(filter.findViewById(R.id.no_delivery_option_container).isShown());
    }
}
