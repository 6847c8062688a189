/*
 * Base splash screen that decides where the app goes after launch. onCreate exits on rooted
 * devices, installs the Play services provider and sends deep link extras straight to the deep
 * link screen. Otherwise it looks up a deferred app link. Each onResume runs loadSplashData, which
 * enforces a minimum app version, fetches home and navigation data or reuses cached copies, and
 * listens for their result events on the app dispatcher. proceedIfReady navigates once, only after
 * the subclass reports its splash animation done. A deep link is checked first, then, with both
 * data sets loaded, a dynamic link lookup that ends in a redirection dialog or the brand home
 * screen.
 */
package com.zenroro.b2b.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.deeplink.DeepLinkActivity;
import com.zenroro.b2b.forceupdate.AppUpdateActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import account.AuthManager;
import account.PushTokenRegistrar;
import account.RemoteConfigManager;
import account.UserSession;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import app.navigation.Navigator;
import app.core.AppUtils;
import app.core.DeviceUtils;
import app.core.EventLogger;

public abstract class AbstractSplashActivity<V extends AbstractSplashView> extends BaseViewActivity<V> {
    /**
     * Set by a successful HOME_DATA_EVENT or by a cached home page string. Navigation needs both
     * this and delightDataLoaded.
     */
    private boolean homeDataLoaded;
    private boolean delightDataLoaded;
    /**
     * Keeps the update screen from launching again when loadSplashData repeats on resume,
     * reconnect or retry.
     */
    boolean updateRequested = false;
    /**
     * Set just before leaving the splash, so a later event cannot navigate a second time. It also
     * suppresses error UI and a second delight interactor start.
     */
    protected boolean navigationStarted = false;
    /**
     * Records a failed load, so that proceedIfReady can show the error once the animation has
     * finished.
     */
    private boolean retryPending = false;

    /**
     * Gates showing progress, error and no-network UI, and navigation. Before it returns true,
     * these are deferred.
     */
    protected abstract boolean isSplashAnimationDone();

    protected void setProgressVisible(boolean visible) {
        // Events can arrive after the view is gone. Hiding is always allowed, but showing waits
        // for the animation.
        if (getview() == null) {
            return;
        }
        if (visible) {
            if (!isSplashAnimationDone())
                return;
            getview().splashProgress.setVisibility(View.VISIBLE);
        } else {
            getview().splashProgress.setVisibility(View.GONE);
        }
    }


    /***
     * Opens deeplink using DeepLinkActivity.java
     **/
    protected void openDeepLink() {
        // The extras are forwarded so the deep link screen receives deeplink_data or the intent it
        // came with.
        Intent intent = new Intent(this, DeepLinkActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        EventLogger.logWarn("Splash", "starting deeplink");
        startActivity(intent);
        // When refreshIfNeeded returns true, the token and the session are refreshed before the
        // splash finishes.
        if (AuthManager.getInstance().refreshIfNeeded()) {
            AuthManager.getInstance().refreshToken(null);
            UserSession.getInstance().refreshSession();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code launchAppUpdate uses. The splash finishes whatever the update
        // screen returns, so an outdated app does not continue.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    protected void onBindView() {
    }

    @Override
    public void onConnectionChange(boolean isNetworkActive) {
        this.isNetworkActive = isNetworkActive;
        // Reconnecting restarts loading. Losing the network shows a dialog only once the animation
        // is done, otherwise proceedIfReady or showLoadError reports it later.
        if (isNetworkActive) {
            loadSplashData();
        } else if (isSplashAnimationDone()) {
            showNoNetworkDialog();
            setProgressVisible(false);
        }
    }

    /**
     * Callback for the deferred app link fetch. A link with a target URI is copied into the intent
     * data and opened through openDeepLink. With no link, the launch event is logged with the
     * network type and stored device id when online, as in the no-extras branch of onCreate.
     */
    private void handleDeferredAppLink(AppLinkData data) {
        if (data != null) {   // data may be null if not found
            if (data.getTargetUri() != null) {
                Log.e("TargetURI=", data.getTargetUri().toString());
                getIntent().setData(data.getTargetUri());
                openDeepLink();
                finish();
            }
        } else {
            if (AilNetworkManager.getInstance().isNetworkActive())
                NowAnalytics.getInstance().logEvent(1, AilNetworkManager.getInstance().getNetworkType(), null, APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root check runs first because it can end the process before any other setup.
        checkRootedDevice();
        installSecurityProvider();
        MapsInitializer.initialize(getApplicationContext());
        // There are three launch paths: a deeplink_data extra opens the deep link at once, other
        // extras initialise the Facebook SDK and ask for a deferred app link, and no extras only
        // logs a launch event.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("deeplink_data") != null) {
            openDeepLink();
            finish();
        } else if (getIntent().getExtras() != null) {
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            AppLinkData.fetchDeferredAppLinkData(this, AbstractSplashActivity.this::handleDeferredAppLink);
            Log.e("else if", "else if");
        } else {
            if (AilNetworkManager.getInstance().isNetworkActive())
                NowAnalytics.getInstance().logEvent(1, AilNetworkManager.getInstance().getNetworkType(), null, APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null));
        }
        // Runs on every launch path, including the one that has already finished the activity.
        trackAppLaunch();

    }

    private void waitForDynamicLink() {
        // Completion comes back through the onDynamicLink and onFailedToLoadDynamicLink overrides
        // below.
        checkAndWaitForDynamicLink();
    }

    @Override
    protected void onDynamicLink(String url) {
        // A link found after the activity started finishing is dropped.
        if (isFinishing())
            return;
        super.onDynamicLink(url);
        // Unlike openBrandHome, this path shows a redirection dialog for the URL and does not
        // finish the activity itself. Push registration, bag count and session refresh match that
        // method.
        Navigator.getInstance().showRedirectionDialog(new UrlRedirectionArguments(url.toString(), "", true, false), AbstractSplashActivity.this);
        PushTokenRegistrar.getInstance().registerDeviceWithServer();
        // -1 is the default when no bag count was ever stored.
        UserSession.getInstance().setBagCount(APPNucleus.getAppPreferences().getInteger("MY_BAG_COUNT_PREFERENCE", -1));
        if (AuthManager.getInstance().refreshIfNeeded()) {
            AuthManager.getInstance().refreshToken(null);
            UserSession.getInstance().refreshSession();
        }
    }

    @Override
    protected void onFailedToLoadDynamicLink() {
        super.onFailedToLoadDynamicLink();
        // Without a dynamic link the app falls back to the brand home screen.
        openBrandHome();
    }

    /**
     * Registers for push, opens BaseBrandActivity with BrandParams under ARGUMENTS, restores the
     * bag count, refreshes the session when needed, then finishes the splash.
     */
    private void openBrandHome() {
        PushTokenRegistrar.getInstance().registerDeviceWithServer();
        Intent intent = new Intent(AbstractSplashActivity.this, BaseBrandActivity.class);
        BrandParams brandParams = new BrandParams(true);
        intent.putExtra("ARGUMENTS", brandParams);
        startActivity(intent);
        UserSession.getInstance().setBagCount(APPNucleus.getAppPreferences().getInteger("MY_BAG_COUNT_PREFERENCE", -1));
        if (AuthManager.getInstance().refreshIfNeeded()) {
            AuthManager.getInstance().refreshToken(null);
            UserSession.getInstance().refreshSession();
        }
        finish();
    }


    private void launchAppUpdate() {
        Intent mIntent = new Intent(getApplicationContext(), AppUpdateActivity.class);
        // The request code must stay 100 to match onActivityResult.
        startActivityForResult(mIntent, 100);
    }

    /**
     * Static, so it can run without an instance. A true refreshIfNeeded marks the visitor Repeat
     * and adds name, email and mobile number; otherwise the visitor is Guest. The visitor type is
     * read back from the session after it is set.
     */
    public static void trackAppLaunch() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_app_type", "ANDROID");
        eventValue.put("af_app_id", APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null));
        if (AuthManager.getInstance().refreshIfNeeded()) {
            UserSession.getInstance().setVisitorType("Repeat");
            eventValue.put("af_name", UserSession.getInstance().getName());
            eventValue.put("af_Emailid", UserSession.getInstance().getEmail());
            eventValue.put("af_mobile_number", UserSession.getInstance().getMobileNumber());
        } else {
            UserSession.getInstance().setVisitorType("Guest");
        }
        eventValue.put("af_visitor_type", UserSession.getInstance().getVisitorType());
        AppsFlyerManager.trackEvents("af_app_launch", eventValue);
    }


    private boolean checkAppVersion() {
        // A strict comparison of the constant 357 with the remote minimum. A minimum of 360
        // launches the update screen once, registers the push token on every call and returns
        // false, which stops loadSplashData. A minimum of 357 passes.
        if (357L < RemoteConfigManager.getInstance().getMinVersion()) {
            if (!updateRequested) {
                launchAppUpdate();
            }
            updateRequested = true;
            PushTokenRegistrar.getInstance().registerToken(this);
            return false;
        }
        return true;
    }

    @Override
    public void onEvent(Event busEvent) {
        super.onEvent(busEvent);
        // Success events set their flag and try to proceed. Failures show the error. Both wait
        // while paused, because onResume runs loadSplashData and rechecks the flags.
        switch (busEvent.getType()) {
            case "HOME_DATA_EVENT":
                // The cast assumes these events are CoreEvents carrying a RESULT boolean. A
                // missing key counts as failure.
                if (((CoreEvent) busEvent).getmExtra().getBoolean("RESULT", false)) {
                    homeDataLoaded = true;
                    if (!isPaused()) {
                        proceedIfReady();
                    }
                } else {
                    if (!isPaused()) {
                        showLoadError();
                    }
                }
                break;
            case "DELIGHT_DATA_EVENT":
                if (((CoreEvent) busEvent).getmExtra().getBoolean("RESULT", false)) {
                    delightDataLoaded = true;
                    // Once navigation has begun, the delight interactor is not started from here.
                    if (!navigationStarted) {
                        APPNucleus.startDelightInteractor();
                    }
                    if (!isPaused()) {
                        proceedIfReady();
                    }
                } else {
                    if (!isPaused()) {
                        showLoadError();
                    }
                }
                break;
            // The retry case is last, so falling through needs no break.
            case "RETRY_BUTTON_CLICK":
                loadSplashData();
        }
    }


    private void showLoadError() {
        // The flag is set even when the UI cannot show the error yet. proceedIfReady shows it
        // later.
        retryPending = true;
        if (isSplashAnimationDone()) {
            // When offline, the error becomes the no-network handling instead of a retry message.
            if (AilNetworkManager.getInstance().isNetworkActive()) {
                if (!navigationStarted) {
                    getview().showRetryMessage("Sorry! something went wrong. Please try again.");
                    getview().hideRetryView();
                    setProgressVisible(false);
                }
            } else {
                handleNetworkState(false);
            }
        }
    }

    /**
     * Synchronized because data events, retries and video completion can all call it, and
     * navigationStarted must flip only once. A deep link wins even if data is not loaded. Both
     * data flags lead to the dynamic link wait, and a pending failure is shown again.
     */
    protected synchronized void proceedIfReady() {
        // When offline, the no-network handling runs, but the checks below still run afterwards.
        if (!isNetworkActive) {
            handleNetworkState(isNetworkActive);
        }
        if (isSplashAnimationDone() && !navigationStarted && getIntent().getExtras() != null && getIntent().getExtras().getString("deeplink_data") != null) {
            navigationStarted = true;
            openDeepLink();
        } else if (delightDataLoaded && homeDataLoaded && isSplashAnimationDone() && !navigationStarted) {
            navigationStarted = true;
            waitForDynamicLink();
        } else if (isSplashAnimationDone() && retryPending && !navigationStarted) {
            showLoadError();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The retry listener is live only between onResume and onPause. The data listeners, added
        // in onStart and removed in onStop, still record results while the screen is paused.
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The returned token is not used here.
        FirebaseInstanceId.getInstance().getToken();
        RemoteConfigManager.getInstance().refresh();
        EventLogger.logDebug("Splash", "InstanceID token fetched");
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_DATA_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HOME_DATA_EVENT", this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The loaded flags stop data from being fetched again.
        loadSplashData();
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    protected void onStop() {
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_DATA_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("HOME_DATA_EVENT", this);
        super.onStop();
    }

    /**
     * Checks if splash data are loaded
     **/
    private void loadSplashData() {
        // The version gate comes first, so nothing loads on an outdated app.
        if (!checkAppVersion()) {
            return;
        }
        setProgressVisible(true);
        getview().showLoading();

        if (AilNetworkManager.getInstance().isNetworkActive()) {

            // With deeplink_data present, fetching is skipped and proceedIfReady opens the link.
            if (getIntent().getExtras() == null || getIntent().getExtras().getString("deeplink_data") == null) {
                // Only missing data is requested. Each fetch reports back through its event in
                // onEvent.
                if (!homeDataLoaded) {
                    AppUtils.fetchHomeData();
                }
                if (!delightDataLoaded) {
                    AppUtils.fetchNavTree();
                }
                getview().showLoading();
                boolean expired = false;
                // 0 means no timestamp was stored, so the cache is not treated as expired.
                long cacheTime = APPNucleus.getAppPreferences().getLong("SPLASH_HOME_API_EXPIRY", 0L);
                if (cacheTime != 0) {
                    // The millisecond age is converted to seconds before comparing with the remote
                    // expiry. A timestamp of 1,000,000 read at 1,300,000 gives 300. With an expiry
                    // of 300 the cache counts as expired, because the test is >=.
                    long diff = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis() - cacheTime);
                    expired = diff >= RemoteConfigManager.getInstance().getCacheExpiryTime();
                }

                if (expired) {
                    clearNewHomeCache();
                }
                // This runs on every load, whether or not the new home cache expired. It clears a
                // different key from clearNewHomeCache.
                clearHomeCache();
                String homeData = APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null);
                String delightData = APPNucleus.getAppPreferences().getString("DELIGHT_PREFERENCE", null);

                // Cached strings count as loaded without waiting for the fetch events. A cached
                // delight string also starts the delight interactor.
                if (!homeDataLoaded && homeData != null) {
                    homeDataLoaded = true;
                }

                if (!delightDataLoaded && delightData != null) {
                    delightDataLoaded = true;
                    APPNucleus.startDelightInteractor();
                }
                // If either flag is still false, the matching data event calls proceedIfReady
                // later.
                if (delightDataLoaded && homeDataLoaded) {
                    proceedIfReady();
                }
            } else {
                proceedIfReady();
            }
        } else {
            showLoadError();
        }
    }

    private void clearNewHomeCache() {
        if (APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null) != null) {
            APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null);
        }
    }

    private void clearHomeCache() {
        if (APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW", null) != null) {
            APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW", null);
        }
    }

    private void checkRootedDevice() {

        // If either detector reports root, a toast is shown, the whole task finishes and the
        // process exits.
        if (DeviceUtils.isDeviceRooted() || CommonUtils.isRooted()) {
            APPNucleus.showToast(getString(R.string.rooted_device_error));
            finishAffinity();
            System.exit(0);
        }
    }

    private void installSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(APPNucleus.getAppContext());
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry for network changes. When available it reloads; otherwise it shows the dialog
     * only after the animation, and resets the retry view to its loading state while the view
     * exists.
     */
    public void handleNetworkState(boolean available) {
        isNetworkActive = available;
        if (available) {
            loadSplashData();
        } else {
            if (isSplashAnimationDone()) {
                showNoNetworkDialog();
                setProgressVisible(false);
            }
            if (getview() != null) {
                getview().showLoading();
            }
        }
    }
}
