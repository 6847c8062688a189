/*
 * Drives the search screen from typing, through suggestions, to the product listing it opens. open
 * builds the screen from the navigator's search intent and lets pending work settle. type sets the
 * text and settles twice, so the suggestion request that waits for a typing pause has time to run.
 * openListing starts the listing from the intent the search screen fired, so each test can follow
 * the hand-off between the two activities. texts joins the suggestion rows into "value|" pieces
 * and skips rows of other kinds.
 */
package com.zenroro.b2b.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.plp.ListingTestBase;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.plp.newarrival.NewArrivalsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.history.RecentSearchStore;
import app.navigation.Navigator;
import shop.backend.ShopBackend;

public class SearchActivityTest extends ListingTestBase {

    private SearchActivity open() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, Navigator.getInstance().createSearchIntent())
                .setup().get();
        settle();
        return activity;
    }

    /** Types as the user does; the suggestions are asked for once the typing pauses (auto_suggest_wait_time, 1 s). */
    private static void type(SearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText(text);
        settle();
        // Settling twice rather than once gives the delayed suggestion request and its answer time
        // to reach the list.
        settle();
    }

    private static String texts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object item = ((SearchFilterAdapter) list.getAdapter()).get(i);
            if (item instanceof SearchTransform.SearchItem) {
                // Each value is followed by '|', so contains("Shirt|") matches a whole entry and
                // not the start of "Shirts".
                out.append(((SearchTransform.SearchItem) item).getValue()).append('|');
            }
        }
        return out.toString();
    }

    private PLPActivity openListing(SearchActivity search) {
        Intent intent = shadowOf(search).getNextStartedActivity();
        PLPActivity listing = Robolectric.buildActivity(PLPActivity.class, intent).setup().get();
        settle();
        return listing;
    }

    @Test
    public void typingSuggestsAndAQueryOpensItsListingAndIsRemembered() {
        // Recent searches are cleared first, so the later check sees only the query this test
        // made.
        RecentSearchStore.getInstance(app).clear();
        SearchActivity search = open();
        type(search, "shirt");
        RecyclerView suggestions = search.findViewById(R.id.recycler_view);
        assertTrue(texts(suggestions), texts(suggestions).contains("Shirts"));

        tap(search.findViewById(R.id.search_go_button));
        PLPActivity listing = openListing(search);
        ProductListingArgument argument = listing.getIntent().getParcelableExtra("PRODUCT_LISTING_ARGS");
        assertEquals("shirt", argument.getStylesListRequest().getFreeText());
        RecyclerView products = listing.findViewById(R.id.list_view);
        // More than 2 adapter items shows the listing loaded products for the query.
        assertTrue(products.getAdapter().getItemCount() > 2);

        SearchActivity again = open();
        // Before anything is typed, the reopened screen must list the earlier query as the entry
        // "Shirt", capitalised, though "shirt" was typed.
        assertTrue(texts(again.findViewById(R.id.recycler_view)), texts(again.findViewById(R.id.recycler_view)).contains("Shirt|"));
    }

    @Test
    public void aSearchThatFindsNothingShowsNewArrivals() {
        SearchActivity search = open();
        type(search, "zzzz");
        tap(search.findViewById(R.id.search_go_button));
        PLPActivity listing = openListing(search);
        NewArrivalsFragment newArrivals = (NewArrivalsFragment) listing.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewArrivalsFragment).findFirst().orElse(null);
        assertNotNull(newArrivals);
        // The new arrivals fragment is picked out from the listing's fragments and must hold at
        // least one row.
        assertTrue(((RecyclerView) newArrivals.getView().findViewById(R.id.list_view)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void aFailedSuggestionCallShowsTheError() {
        // With the suggestion path failing, tv_error becomes visible once typing sets off the
        // call.
        ShopBackend.fail("/autosuggest/suggestion", 500);
        SearchActivity search = open();
        type(search, "shirt");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_error).getVisibility());
    }
}
