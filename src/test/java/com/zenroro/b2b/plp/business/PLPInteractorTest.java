/*
 * Exercises the product listing interactor directly. Rx work runs on the calling thread through
 * Schedulers.immediate, so each load finishes before the asserts run. The search helper builds a
 * free-text request for page 1 with two items per page. load subscribes and then reads the result
 * the interactor keeps, so a second load on the same interactor with a higher page number adds to
 * that result. Failures are checked through process, which throws an InteractionException whose
 * type each test compares.
 */
package com.zenroro.b2b.plp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ListingTestBase;
import com.zenroro.b2b.plp.ProductListingArgument;

import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import shop.backend.ShopBackend;

public class PLPInteractorTest extends ListingTestBase {

    private static ProductListingArgument search(String text) {
        StylesListRequest request = new StylesListRequest(new Filters(false, false, new HashMap<>()), text);
        // A page size of 2 keeps the paging visible: page one gives 3 rows (two products plus the
        // footer), and page two's products raise the count from 3 to 5.
        request.setPageSize(2);
        request.setPageNumber(1);
        return new ProductListingArgument(request);
    }

    /* as the app's presenter runs it: the interactor keeps its result, so the next page adds to it */
    private static PLPResult load(PLPInteractor interactor, ProductListingArgument argument) {
        interactor.subscribe(new TestSubscriber<>(), argument);
        return interactor.getResult();
    }

    @Test
    public void pagesOfASearchAddUpAndAFilterNarrowsIt() throws Exception {
        ProductListingArgument argument = search("shirt");
        PLPInteractor interactor = new PLPInteractor(argument, Schedulers.immediate(), null);
        PLPResult result = load(interactor, argument);
        // two products and the load-more footer, shown while pages remain
        assertEquals(3, result.getProducts().size());
        assertEquals(View.VISIBLE, result.getProducts().get(2).progressVivibility);
        int total = result.getTotalItems();
        assertTrue(total > 2);
        assertTrue(result.getProducts().get(0).getPriceSpannable().toString().startsWith("Rs. "));

        // The same argument object is changed and reused, so the interactor sees page 2 of the
        // same query and appends to its kept result.
        argument.getStylesListRequest().setPageNumber(2);
        assertEquals(5, load(interactor, argument).getProducts().size());

        List<Object> brands = new ArrayList<>();
        brands.add("lumen");
        ProductListingArgument filtered = search("shirt");
        filtered.getStylesListRequest().getFilters().getFilterBy().put("Brand", brands);
        // A fresh interactor is used here so the narrowed result does not add onto the unfiltered
        // pages the first interactor still holds.
        PLPResult narrowed = load(new PLPInteractor(filtered, Schedulers.immediate(), null), filtered);
        assertTrue(narrowed.getTotalItems() < total);
        assertEquals("LUMEN", narrowed.getProducts().get(0).getBrandName());
    }

    @Test
    public void aSearchThatFindsNothingOrAFailedCallIsAnError() {
        // In order: a query that matches nothing fails with type 2, then a query that would match
        // fails with type 1 once the listing path is made to answer 500.
        assertFailsWith(2, search("zzzz"));
        ShopBackend.fail("/product/listing/stylesAndFilters", 500);
        assertFailsWith(1, search("shirt"));
    }

    private static void assertFailsWith(int type, ProductListingArgument argument) {
        try {
            new PLPInteractor(argument, Schedulers.immediate(), null).process(argument);
            fail("no error");
        } catch (InteractionException e) {
            assertEquals(type, e.getType());
        }
    }
}
