/*
 * Opens a product listing of similar products when a view-all event fires. The style and SKU ids
 * must be set through the setters before the event arrives, because onEvent reads them then. The
 * listener is added and removed with the fragment's lifecycle through addEventListeners and
 * removeEventListeners.
 */
package com.zenroro.b2b.pdp.similar;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class SimilarProductsEventHelper extends EventHelperAbstract {

    /**
     * Current style id; may still be null when the event fires, and is passed on as is.
     */
    private String styleId;

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    private String skuID;

    public void setSkuID(String skuID) {
        this.skuID = skuID;
    }

    @Override
    public void onEvent(Event event) {
        List<String> strings = new ArrayList<>();
        // One tag string goes into the request's list of strings alongside the style and SKU ids.
        strings.add("CUSTOM_SIMILAR_PRODUCTS");
        final Bundle bundle = new Bundle();
        final StylesListRequest styleRequest = new StylesListRequest(20, 1, strings, new StylesListRequest.SimilarProductRequest(styleId, skuID));
        bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument("Similar Products", null, styleRequest));
        // Uses the activity of the fragment held by the base class to start the listing screen.
        AppFactory.getInstance().startPLPActivity(bundle, fragment.getActivity());
        AnalyticsUtils.logGAEvent("pdp", "similar_all", null, null);
    }

    public SimilarProductsEventHelper(AtomicFragment fragment) {
        super(fragment);
    }

    @Override
    public void addEventListeners() {
        // Listens on the shared dispatcher and must be matched by removeEventListeners to stop
        // events reaching a gone fragment.
        APPNucleus.getmDispatcher().addEventListener("VIEW_ALL_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        APPNucleus.getmDispatcher().removeEventListener("VIEW_ALL_EVENT", this);
    }
}
