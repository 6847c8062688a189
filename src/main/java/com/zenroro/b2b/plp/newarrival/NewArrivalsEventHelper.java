/*
 * Adds a view-all action to the shared product event handling. While registered, it listens for
 * VIEW_ALL_EVENT on the app dispatcher. On such an event it reads the TYPE int from the event
 * extras and logs an analytics event. It then builds a first-page, 20-item styles request filtered
 * as new arrivals or on sale, and starts the product listing activity with it. Calls to
 * addEventListeners and removeEventListeners must be paired, or the dispatcher keeps calling this
 * helper.
 */
package com.zenroro.b2b.plp.newarrival;

import android.os.Bundle;

import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalTransformer;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.List;

public class NewArrivalsEventHelper extends ProductEventHelper {
    public NewArrivalsEventHelper(AtomicFragment fragment) {
        super(fragment);
    }

    public NewArrivalsEventHelper(AtomicFragment fragment, String type) {
        super(fragment, type);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        APPNucleus.getmDispatcher().addEventListener("VIEW_ALL_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        APPNucleus.getmDispatcher().removeEventListener("VIEW_ALL_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("VIEW_ALL_EVENT")) {
            // Assumes every VIEW_ALL_EVENT is a CoreEvent whose extras hold TYPE.
            CoreEvent coreEvent = (CoreEvent) event;
            int type = coreEvent.getmExtra().getInt("TYPE");

            // Any value other than NEW_ARRIVALS counts as on sale. TYPE 1 gives "new_arr_all" and
            // "New Arrivals"; TYPE 2 gives "on_sale_all" and "On Sale".
            String gaValue = type == NewArrivalTransformer.NEW_ARRIVALS ? "new_arr_all" : "on_sale_all";

            AnalyticsUtils.logGAEvent("zero_result", gaValue, null, null);

            String title = type == NewArrivalTransformer.NEW_ARRIVALS ? "New Arrivals" : "On Sale";

            Bundle args = new Bundle();

            HashMap<String, List> filters = new HashMap<>();

            // The two flags follow TYPE: 1 gives (true, false), 2 gives (false, true), and any
            // other value, such as 0 from a missing key, sets neither flag. The filter map passed
            // in is empty.
            StylesListRequest request = new StylesListRequest(20, 1, new Filters(type == NewArrivalTransformer.NEW_ARRIVALS, type == NewArrivalTransformer.ON_SALE, filters));

            ProductListingArgument argument = new ProductListingArgument(title, null, request);

            args.putParcelable("PRODUCT_LISTING_ARGS", argument);
            AppFactory.getInstance().startPLPActivity(args, fragment.getActivity());
        }
    }
}
