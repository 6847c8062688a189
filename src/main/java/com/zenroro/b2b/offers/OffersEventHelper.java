/*
 * Listens for offer events while registered and turns them into navigation on the held activity. A
 * list event opens an OffersDialog with the offers. Any other subtype opens a product listing
 * filtered by the event's offer: inside the current PLPActivity as a pushed PLPFragment, or
 * otherwise through AppFactory. addViewEvents and removeViewEvents bracket the listening, and
 * removeViewEvents should come before destroy, which clears the activity.
 */
package com.zenroro.b2b.offers;

import android.os.Bundle;
import android.view.Gravity;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.PLPFragment;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import promotions.OfferEvent;

public class OffersEventHelper implements EventListener {
    protected AtomicActivity context;

    public OffersEventHelper(AtomicActivity context) {
        this.context = context;

    }

    public void destroy() {
        context = null;
    }

    @Override
    public void onEvent(Event event) {
        // Events of any other type are ignored.
        switch (event.getType()) {
            case OfferEvent.OFFER_EVENT:
                handleOfferEvent((OfferEvent) event);
                break;
        }
    }

    private void handleOfferEvent(OfferEvent event) {
        if (event.getSubType() == OfferEvent.LIST) {
            OffersDialog offersDialog = new OffersDialog();
            Bundle bundle = new Bundle();
            ArrayList<OfferVOTransform> promotionVOS = new ArrayList<>();
            promotionVOS.addAll(event.getOffers());
            // An empty OfferVOTransform is inserted at index 0 ahead of the real offers and counts
            // in the size check below.
            promotionVOS.add(0, new OfferVOTransform());
            bundle.putParcelableArrayList("ARGUMENTS", promotionVOS);
            // Because of the inserted entry, a size above 2 means two or more real offers. Two
            // offers give size 3 and the offers string resource; one offer gives size 2 and
            // "Offer".
            bundle.putString("TITLE", promotionVOS.size() > 2 ? context.getResources().getString(R.string.offers) : "Offer");
            bundle.putInt("TITLE_GRAVITY", Gravity.LEFT);
            offersDialog.setArguments(bundle);
            offersDialog.show(context.getSupportFragmentManager(), offersDialog.getTag());
        } else {
            if (context instanceof PLPActivity) {
                // The request is filtered by promotion: a one-element list holding a
                // PromotionFilter with the offer's display name goes under the "promotion" key of
                // the filter map.
                StylesListRequest stylesListRequest = new StylesListRequest(20, 1, new Filters(
                        false, false, new HashMap<String, List>(1)));
                List list = new ArrayList(1);
                list.add(new PromotionFilter(event.getOffer().getDisplayName()));
                stylesListRequest.getFilters().getFilterBy().put("promotion", list);
                // Reuses the activity's intent extras, replacing "ARGUMENTS" with the new listing
                // argument.
                Bundle bundle = context.getIntent().getExtras();
                bundle.putParcelable("ARGUMENTS", new ProductListingArgument(stylesListRequest));
                // Pushed as a non-root fragment titled with the offer name.
                pushPLPFragment(bundle, false, event.getOffer().getDisplayName());
            } else {
                AppFactory.getInstance().startPLPActivity(event.getOffer(), context);
            }
        }
    }

    /**
     * Returns the ProductListingArgument stored under "PRODUCT_LISTING_ARGS" in the intent extras,
     * or null when there are no extras or the key is absent.
     */
    public ProductListingArgument getStyleListRequest() {
        Bundle bundle = context.getIntent().getExtras();
        ProductListingArgument style = null;
        if (bundle != null && bundle.containsKey("PRODUCT_LISTING_ARGS")) {
            style = bundle.getParcelable("PRODUCT_LISTING_ARGS");
        }
        return style;
    }

    /**
     * Writes name into parameters under "TITLE", replacing any earlier title, then pushes a
     * PLPFragment into content_frame through the activity's fragment manager.
     */
    public void pushPLPFragment(Bundle parameters, boolean isRoot, String name) {
        parameters.putString("TITLE", name);
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFrameId = R.id.content_frame;
        fragmentTransaction.isRoot = isRoot;
        fragmentTransaction.mFragmentClass = PLPFragment.class;
        fragmentTransaction.mParameters = parameters;
        context.getmFragmentManager().push(fragmentTransaction);
    }

    public void addViewEvents() {
        APPNucleus.getmDispatcher().addEventListener(OfferEvent.OFFER_EVENT, this);

    }

    public void removeViewEvents() {

        APPNucleus.getmDispatcher().removeEventListener(OfferEvent.OFFER_EVENT, this);
    }


}
