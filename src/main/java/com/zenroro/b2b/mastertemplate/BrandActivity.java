/*
 * Hosts the home, brand and category listing screens. Which one is shown depends on the
 * BrandParams in the launching intent's ARGUMENTS extra. onCreate stores the params and title,
 * then builds a page tracker and an offer listener. onBindView sets up the toolbar (logo mode,
 * title, brand journey) and asks the presenter to load. onResume registers dispatcher listeners,
 * logs analytics for the screen type and may open the delight menu once, and onPause removes those
 * listeners. onEvent handles retry, brand favourite toggling (or login when signed out), delight
 * menu movement and URL redirection dialogs.
 */
package com.zenroro.b2b.mastertemplate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.brandjourneymodel.BrandJourneyInformation;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

import java.util.HashMap;
import java.util.Map;

import account.RemoteConfigManager;
import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import app.navigation.Navigator;
import promotions.OfferEventListener;
import tracking.PageTracker;
import app.core.AnalyticsTracker;
import app.core.AppUtils;

public class BrandActivity extends BaseStateActivity<LoadingViewState, BrandView, BrandPresenter> {

    private PageTracker pageTracker;
    private OfferEventListener lifecycleHelper;
    /**
     * Taken from the intent's ARGUMENTS and TITLE extras. After onBindView, params is non-null.
     */
    BrandParams params;
    String title;

    @Override
    public Class<BrandPresenter> getPresenterClass() {
        return BrandPresenter.class;
    }

    @Override
    public Class<BrandView> getViewClass() {
        return BrandView.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the fields are already set if the base class's creation
        // path reaches onBindView.
        params = getIntent().getParcelableExtra("ARGUMENTS");
        title = getIntent().getStringExtra("TITLE");
        super.onCreate(savedInstanceState);
        String categoryType = null;
        // Only home and brand screens map to a tracker category; category screens pass null.
        if (params.type == BrandParams.HOME_MASTER) {
            categoryType = "home2";
        } else if (params.type == BrandParams.BRAND_MASTER) {
            categoryType = "brand";
        }
        pageTracker = new PageTracker(this, categoryType);
        lifecycleHelper = new OfferEventListener(this);
    }

    @Override
    protected void onBindView() {
        // First falls back to the intent, then to a default home-screen BrandParams, so all code
        // below can dereference params.
        if (params == null) {
            params = getIntent().getParcelableExtra("ARGUMENTS");
            title = getIntent().getStringExtra("TITLE");
        }
        if (params == null) {
            params = new BrandParams();
        }

        // Home screens show the logo mode; the title is still applied on the next line.
        getview().toolbarHelper.setHomeLogoMode(params.getType() == BrandParams.HOME_MASTER);
        getview().toolbarHelper.setFormattedTitle(title, false);

        HashMap<String, BrandJourneyInformation> brandJourneyMap = AppUtils.parseBrandJourneys(AppUtils.getSavedJsonObject());
        String url = "https://" + title;
        if (url != null) {
            // Removed before matching, so this one key can never trigger a brand journey.
            if (brandJourneyMap != null && brandJourneyMap.containsKey("https://www.shop.example")) {
                brandJourneyMap.remove("https://www.shop.example");
            }
            if (AppUtils.containsBrandKey(url, brandJourneyMap)) {
                for (Map.Entry<String, BrandJourneyInformation> entry : brandJourneyMap.entrySet()) {
                    // Matching is by substring. Every key contained in url calls showBrandJourney,
                    // in the map's iteration order.
                    if (url.contains(entry.getKey())) {
                        BrandJourneyInformation brandJourneyInformation = entry.getValue();
                        getview().toolbarHelper.showBrandJourney(brandJourneyInformation, params.getType() == BrandParams.HOME_MASTER, this);
                    }
                }
            }
        }
        // A home screen that should open the delight menu defers its load by 100 ms. The runnable
        // rechecks presenter because it may be gone by the time the post runs. All other screens
        // load immediately.
        if (params.getType() == BrandParams.HOME_MASTER && params.isOpenDelight()) {
            getview().getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.load(params);
                    }
                }
            }, 100);
        } else {
            presenter.load(params);
        }
    }

    @Override
    protected void pageRefresh() {
    }

    /**
     * Removes the same seven listeners that onResume adds, so dispatcher events reach this
     * activity only while it is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pageTracker.onPause();
        lifecycleHelper.unregister();
        APPNucleus.getmDispatcher().removeEventListener("MASTER_BRAND_FAV_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("URL_REDIRECTION_EVENT", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tracker and helper are created in onCreate and released here. Nulling them makes any
        // later use fail fast.
        pageTracker.onDestroy();
        pageTracker = null;
        lifecycleHelper.detach();
        lifecycleHelper = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);
        pageTracker.onResume();
        lifecycleHelper.register();
        // When the presenter already holds data, for example on returning to this screen, the
        // progress indicator is hidden instead of waiting for a new load.
        if (presenter.getDataProvider() != null && presenter.getDataProvider().size() > 0) {
            getview().hideProgress();
        }
        APPNucleus.getmDispatcher().addEventListener("MASTER_BRAND_FAV_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("URL_REDIRECTION_EVENT", this);

        // Each screen type logs its own screen view. Home also sends AppsFlyer events with the
        // session's name, email, mobile number and user id.
        switch (params.getType()) {
            case BrandParams.HOME_MASTER:
                NowAnalytics.getInstance().logScreenView(1, null);
                Map<String, Object> attributeMap = new HashMap<>();
                attributeMap.put("Platform_shared", "ANDROID");
                attributeMap.put("name", UserSession.getInstance().getName());
                attributeMap.put("email", UserSession.getInstance().getEmail());
                attributeMap.put("mobileNumber", UserSession.getInstance().getMobileNumber());
                AppsFlyerManager.logEvent(attributeMap, "home_page_viewed");
                AppsFlyerManager.trackPageVisited("af_home_page_viewed", "Home page", UserSession.getInstance().getName(), UserSession.getInstance().getEmail(), UserSession.getInstance().getMobileNumber(), UserSession.getInstance().getUserId());
                break;
            case BrandParams.BRAND_MASTER:
                // Requires a brand request with at least one brand; the first brand names the
                // screen.
                NowAnalytics.getInstance().logScreenView(2, params.getRequest().getBrands().get(0));
                break;
            case BrandParams.CATEGORY_MASTER:
                NowAnalytics.getInstance().logScreenView(5, params.getUrl());
                break;
        }
        // Auto-opening runs at most once per params object: the remote delight value is logged, a
        // 10 ms post opens the menu under the condition below, and the flag is then cleared.
        if (params.getType() == BrandParams.HOME_MASTER && params.isOpenDelight()) {
            NowAnalytics.getInstance().logEvent(10, null, String.valueOf(RemoteConfigManager.getInstance().getDelight()), null);
            getview().getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // open the delight menu if the view is still attached and the remote flag is enabled
                    if (getview() != null && RemoteConfigManager.getInstance().getDelight() == 1) {
                        getview().delightMenu.sendFabClickEvent();
                    }
                }
            }, 10);
            // Cleared so that later resumes of this activity do not open the menu again.
            params.setOpenDelight(false);
        }
        // Redraws every row on each resume, so the list reflects state that changed while the
        // screen was away.
        if (presenter.getAdapter() != null) {
            presenter.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            // Retry shows the progress indicator and reloads with the same params.
            case "RETRY_BUTTON_CLICK":
                getview().showProgress("");
                presenter.load(params);
                break;
            case "MASTER_BRAND_FAV_CLICK":
                // These favourite actions use presenter.getResult(), so they need a loaded result.
                // The DATA extra tells whether the brand is already a favourite: if so, it is
                // removed; if not, it is added.
                AnalyticsTracker.logFirebaseEvent("brand", "fav", presenter.getResult().getId(), null);
                final CoreEvent bundleEvent = (CoreEvent) event;
                boolean brandAlreadyAddedToFavorite = bundleEvent.getmExtra().getBoolean("DATA");
                if (UserSession.getInstance().isLoggedIn()) {
                    if (brandAlreadyAddedToFavorite) {
                        APPNucleus.getFavouritesRepo().removeFromFavourites(presenter.getResult().getId(), "BRAND");
                    } else {
                        APPNucleus.getFavouritesRepo().addToFavourites(presenter.getResult().getId(), "BRAND");
                    }
                } else {
                    // A signed-out user is sent to login with request code 5, and the pending
                    // favourite request (id, "BRAND") is carried in the argument.
                    LoginActivityArgument loginActivityArgument = new LoginActivityArgument(7, 2, new LoginActivityArgument.FavoriteItemRequest(presenter.getResult().getId(), "BRAND"));
                    startLoginForResult(5, loginActivityArgument);
                }
                break;
            case "DELIGHT_SHOW_EVENT":
                getview().delightMenu.show();
                break;
            case "DELIGHT_HIDE_EVENT":
                getview().delightMenu.collapse();
                break;
            case "MOVE_DELIGHT_UP_EVENT":
                getview().delightMenu.slideUp();
                break;
            case "MOVE_DELIGHT_DOWN_EVENT":
                getview().delightMenu.slideDown();
                break;
            case "URL_REDIRECTION_EVENT":
                Bundle bundle = ((CoreEvent) event).getmExtra();
                // The ARGUMENTS parcelable is cast to UrlRedirectionArguments and then passed to
                // the navigator's redirection dialog.
                Parcelable model = bundle.getParcelable("ARGUMENTS");
                Navigator.getInstance().showRedirectionDialog((UrlRedirectionArguments) model, this);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Puts the argument under the same ARGUMENTS key this activity reads its own params from.
     */
    protected void startLoginForResult(int requestCode, LoginActivityArgument argument) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ARGUMENTS", argument);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void updateBagCountIfRequired() {
        getview().toolbarHelper.updateBagCount();
    }
}
