/*
 * Shows a home, brand or category page chosen by the BrandParams in the intent. onCreate reads the
 * params and title before the base activity's creation, onBindView sets up the toolbar and asks
 * the presenter to load, and pageRefresh and retry clicks load again. While resumed, it listens on
 * the app-wide dispatcher for retry, redirection and delight-menu events, logs a screen view for
 * the page type, and may open the delight menu once. onPause removes the same listeners.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

import account.RemoteConfigManager;
import app.navigation.Navigator;

/**
 * The pages of the base template: the home page ({@link BrandParams#HOME_MASTER}, which the splash opens with the
 * delight menu), a brand's page ({@link BrandParams#BRAND_MASTER}) and a category's page
 * ({@link BrandParams#CATEGORY_MASTER}), as the "ARGUMENTS" extra says; "TITLE" is the title shown until the page
 * names its own. A tile's target is opened through the url redirection, the delight menu through its button.
 */
public class BaseBrandActivity extends BaseStateActivity<LoadingViewState, BaseBrandView, BaseBrandPresenter> {

    /**
     * Never null once onCreate has run. Missing intent params fall back to a default BrandParams.
     */
    BrandParams params;
    String title;
    final ProductEventHelper productEventHelper = new ProductEventHelper(this);

    @Override
    public Class<BaseBrandPresenter> getPresenterClass() {
        return BaseBrandPresenter.class;
    }

    @Override
    public Class<BaseBrandView> getViewClass() {
        return BaseBrandView.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so params and title are already set for anything the base
        // creation triggers. onBindView and isHomeVisible use params without a null check.
        params = getIntent().getParcelableExtra(Constants.ARGUMENTS);
        if (params == null) {
            params = new BrandParams();
        }
        title = getIntent().getStringExtra("TITLE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindView() {
        // Turns on the toolbar's home-logo mode only when the page type is HOME_MASTER.
        getview().toolBarView.setHomeLogoMode(isHomeVisible());
        getview().toolBarView.setFormattedTitle(title, false);
        presenter.load(params);
    }

    /**
     * Whether this screen shows the home page (a redirection to the home page then has nothing to open).
     */
    public boolean isHomeVisible() {
        return params.getType() == BrandParams.HOME_MASTER;
    }

    @Override
    protected void pageRefresh() {
        // Reloads only while the presenter has no result, so refreshing a page that already loaded
        // does nothing.
        if (presenter.getResult() == null) {
            getview().showProgress("");
            presenter.load(params);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and removing the identical set in onPause means only the resumed screen
        // handles these events. Any event added here needs a matching removal below.
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener(Constants.URL_REDIRECTION_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_FAB_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        productEventHelper.addEventListeners();
        // Home logs its screen view without an id; brand and category pages pass params.getId().
        // Any other type logs nothing.
        switch (params.getType()) {
            case BrandParams.HOME_MASTER:
                NowAnalytics.getInstance().logScreenView(1, null);
                break;
            case BrandParams.BRAND_MASTER:
                NowAnalytics.getInstance().logScreenView(2, params.getId());
                break;
            case BrandParams.CATEGORY_MASTER:
                NowAnalytics.getInstance().logScreenView(5, params.getId());
                break;
        }
        // The flag is cleared before the config check, so the delight menu opens at most on the
        // first resume, and only when the remote config's delight value is 1.
        if (params.isOpenDelight()) {
            params.setOpenDelight(false);
            if (RemoteConfigManager.getInstance().getDelight() == 1) {
                getview().delightMenu.sendFabClickEvent();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the registrations in onResume one for one.
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener(Constants.URL_REDIRECTION_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_FAB_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        productEventHelper.removeEventListeners();
    }

    @Override
    public void onEvent(Event event) {
        // The base class handles the event first; the cases below add this screen's own handling.
        super.onEvent(event);
        switch (event.getType()) {
            case "RETRY_BUTTON_CLICK":
                // A retry shows the progress view and loads the same params again, whether or not
                // a result already exists.
                getview().showProgress("");
                presenter.load(params);
                break;
            case Constants.URL_REDIRECTION_EVENT:
                // The redirection event's extra must carry UrlRedirectionArguments under
                // ARGUMENTS; the dialog is shown with this activity.
                UrlRedirectionArguments arguments = ((CoreEvent) event).getmExtra().getParcelable(Constants.ARGUMENTS);
                Navigator.getInstance().showRedirectionDialog(arguments, this);
                break;
            case "DELIGHT_FAB_CLICK_EVENT":
                Navigator.getInstance().showDelightDialog(getSupportFragmentManager());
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
        }
    }

    @Override
    public void updateBagCountIfRequired() {
        // The toolbar recounts the bag whenever the base class decides an update is needed.
        getview().toolBarView.updateBagCount();
    }
}
