/*
 * Hosts the product listing screen. On bind it has the OfferEventListener open the product list
 * with a resolved title, then applies any saved brand journey whose key appears in the listing
 * URL. While resumed it turns load-status and delight-menu events from the app dispatcher into
 * header, app bar, fragment and menu changes. The three helpers are registered in onResume,
 * unregistered in onPause, and detached and dropped in onDestroy.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.brandjourneymodel.BrandJourneyInformation;
import com.zenroro.b2b.core.activity.BaseViewActivity;

import java.util.HashMap;
import java.util.Map;

import com.zenroro.b2b.core.APPNucleus;
import app.core.AppUtils;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.plp.newarrival.NewArrivalsFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import promotions.CouponDetailListener;
import promotions.CouponEventListener;
import promotions.OfferEventListener;

public class PLPActivity extends BaseViewActivity<PLPActivityView> {

    /**
     * Built with the activity itself. It supplies the ProductListingArgument and performs the
     * first navigation in onBindView.
     */
    private OfferEventListener listingPresenter = new OfferEventListener(this);
    private CouponEventListener lifecycleHelper = new CouponEventListener(this);
    private CouponDetailListener eventHelper = new CouponDetailListener(this);
    /**
     * Set as a side effect of resolveTitle from the PRODUCT_LISTING_ARGS extra. It is null when
     * that extra is absent.
     */
    private ProductListingArgument listingArgument;

    @Override
    public Class<PLPActivityView> getViewClass() {
        return PLPActivityView.class;
    }

    @Override
    protected void onDestroy() {
        // Each helper is detached and then nulled, so any later call through these fields fails.
        super.onDestroy();
        listingPresenter.detach();
        listingPresenter = null;
        lifecycleHelper.detach();
        lifecycleHelper = null;
        eventHelper.detach();
        eventHelper = null;
    }

    @Override
    public void onEvent(Event busEvent) {
        super.onEvent(busEvent);
        switch (busEvent.getType()) {
            case "LOAD_STATUS_EVENT":
                // TYPE 5 expands the app bar and hides the header. TYPE 6 shows the header. TYPE 2
                // swaps in a fresh product fragment and then hides the header. Any other value
                // changes nothing.
                int type = ((CoreEvent) busEvent).getmExtra().getInt("TYPE");
                if (type == 5) {
                    getview().getAppBarLayout().setExpanded(true, false);
                    getview().getHeaderView().hide();
                } else if (type == 6) {
                    getview().getHeaderView().show();
                    getview().getAppBarLayout().setExpanded(true, false);
                } else if (type == 2) {
                    showProductFragment();
                    getview().getHeaderView().hide();
                    getview().getAppBarLayout().setExpanded(true, false);
                }
                break;
            case "MOVE_DELIGHT_DOWN_EVENT":
                getview().delightMenu.slideDown();
                break;
            case "MOVE_DELIGHT_UP_EVENT":
                getview().delightMenu.slideUp();
                break;
            case "DELIGHT_SHOW_EVENT":
                getview().delightMenu.show();
                break;
            case "DELIGHT_HIDE_EVENT":
                getview().delightMenu.collapse();
                break;
        }
    }

    /**
     * Returns the argument's trimmed title, or "Products for You" when the argument or its title
     * is null or empty. Example: "  Shirts " gives "Shirts", while "   " passes the emptiness
     * check and trims to "".
     */
    private String resolveTitle() {
        listingArgument = getIntent().getExtras().getParcelable("PRODUCT_LISTING_ARGS");
        String title = "Products for You";
        if (listingArgument != null
                && listingArgument.getTitle() != null
                && !listingArgument.getTitle().isEmpty()) {
            title = listingArgument.getTitle().trim();
        }
        return title;
    }

    private void showProductFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", resolveTitle());

        FragmentTransaction request = new FragmentTransaction();
        request.mFrameId = R.id.content_frame;
        request.mParameters = bundle;
        // With more than one back-stack entry, the top fragment is popped and the new one is
        // pushed as a non-root entry in its place. With zero or one entry, it is pushed as the
        // root.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getmFragmentManager().pop();

            request.isRoot = false;
        } else {
            request.isRoot = true;
        }
        request.mFragmentClass = NewArrivalsFragment.class;
        getmFragmentManager().push(request);
    }

    @Override
    protected void onBindView() {
        setSupportActionBar(getview().getToolbar());
        // Navigation is issued only when isRestored is false.
        if (!isRestored) {
            Bundle bundle = getIntent().getExtras();
            // The original extras are passed on with the presenter's own argument added under
            // ARGUMENTS.
            bundle.putParcelable("ARGUMENTS", listingPresenter.getProductListingArgument());
            listingPresenter.navigateToProductList(bundle, true, resolveTitle());
        }

        // Each journey whose key is a substring of the URL is applied. When several keys match,
        // they are applied in HashMap iteration order, which is unspecified.
        HashMap<String, BrandJourneyInformation> journeys = AppUtils.parseBrandJourneys(AppUtils.getSavedJsonObject());
        ProductListingArgument argument = listingPresenter.getProductListingArgument();
        if (argument.url != null && AppUtils.containsBrandKey(argument.url, journeys)) {
            for (Map.Entry<String, BrandJourneyInformation> journey : journeys.entrySet()) {
                if (argument.url.contains(journey.getKey())) {
                    BrandJourneyInformation journeyInformation = journey.getValue();
                    getview().applyBrandJourney(journeyInformation);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes exactly what onResume added, so dispatcher events reach this activity only
        // between onResume and onPause.
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);
        listingPresenter.unregister();
        lifecycleHelper.unregister();
        eventHelper.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);
        listingPresenter.register();
        lifecycleHelper.register();
        eventHelper.register();
    }
}
