/*
 * Routes an incoming link to the right screen once home and delight data are available.
 * handleIntent either asks for a forced update or reads the launch intent (a VIEW URI,
 * notification extras or a dynamic link), then passes a link to openDeepLink or falls back to
 * finishWithHome. openDeepLink stores the link in pendingLink and, until both data sets are ready,
 * calls loadRequiredData, which uses cached preferences or starts fetches whose HOME_DATA_EVENT
 * and DELIGHT_DATA_EVENT results retry pendingLink. With both ready, UrlManager resolves the link
 * and its callback starts the page, for notification launches on top of a BaseBrandActivity back
 * stack; finishing and navigating block repeated navigation.
 */
package com.zenroro.b2b.deeplink;

import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.forceupdate.AppUpdateActivity;
import com.zenroro.b2b.model.notification.Action;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import account.AuthManager;
import account.PushTokenRegistrar;
import account.RemoteConfigManager;
import account.UrlManager;
import account.UserSession;

import com.zenroro.b2b.core.APPNucleus;

import app.core.AppUtils;
import app.core.EventLogger;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import app.navigation.Navigator;

public class DeepLinkActivity extends BaseViewActivity<DeeplinkView> {

    /**
     * Ready flags are set from cached preferences or a successful event, the matching success
     * flags only by a successful event, so loadRequiredData still refetches data that is ready
     * only from cache.
     */
    boolean homeDataReady = false;
    boolean delightDataReady = false;
    /**
     * Once true, openDeepLink returns at once and failed data events no longer show an error, so
     * nothing navigates after the activity has started finishing.
     */
    boolean finishing=false;
    boolean homeDataSuccess =false;
    boolean delightDataSuccess =false;
    /**
     * Set while UrlManager.handleUrl is resolving a link so that a second openDeepLink call does
     * not start another; both callbacks clear it.
     */
    boolean navigating =false;
    /**
     * Link to open once data is ready; the data event handlers and loadRequiredData pass it back
     * to openDeepLink.
     */
    String pendingLink;
    /**
     * Selects the back-stack path in openDeepLink's callback instead of starting the page
     * directly.
     */
    public boolean fromNotification = false;



    private void cancelNotification(int notificationId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) getSystemService(ns);
        nMgr.cancel(notificationId);
    }


    @Override
    public Class<DeeplinkView> getViewClass() {
        return DeeplinkView.class;
    }

    @Override
    protected void showNoNetworkDialog() {
        super.showNoNetworkDialog();
        // Hides the spinner so it does not keep running behind the dialog.
        setProgressVisible(false);
    }

    private void showError(String message){
        getview().showErrorMessage(message);
    }
    private void setProgressVisible(boolean visible){
        getview().deeplinkProgressBar.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    private void finishWithHome(){
        // The session is refreshed only when refreshIfNeeded returns true.
        if(AuthManager.getInstance().refreshIfNeeded()){
            AuthManager.getInstance().refreshToken(null);
            UserSession.getInstance().refresh();
        }

        // Set before finishing so that events arriving later do not navigate again.
        finishing =true;
        PushTokenRegistrar.getInstance().registerDeviceWithServer();
        DeepLinkActivity.this.finish();
        Navigator.getInstance().openBrands(DeepLinkActivity.this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used for the update screen in handleIntent; whatever its result,
        // this activity closes.
        if (requestCode == 100) {
            finish();
        }
    }

    private void handleIntent() {
        // force an update when the configured minimum version is above 357
        if (357L < RemoteConfigManager.getInstance().getMinVersion()) {
            Intent forceUpdateActivity = new Intent(getApplicationContext(), AppUpdateActivity.class);
            forceUpdateActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(forceUpdateActivity, 100);
        }else
        {
            setProgressVisible(true);
            try{

                if(getIntent().getAction() !=null && getIntent().getAction().equals(Intent.ACTION_VIEW) )
                {
                    Uri data = getIntent().getData();
                    // A query containing "notification", such as src=notification, makes
                    // openDeepLink build a back stack.
                    if( data.getQuery() != null && data.getQuery().contains("notification") ) {
                        fromNotification = true;
                    }
                    openDeepLink(data.toString());
                }
                else if(getIntent().getExtras()!=null){
                    handleExtrasIntent();
                } else{
                    checkAndWaitForDynamicLink();
                }
            }catch (NullPointerException | ClassCastException e){
                checkAndWaitForDynamicLink();
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent handling starts before the launch analytics are logged; the network event is sent
        // only when a network is active.
        handleIntent();
        if(AilNetworkManager.getInstance().isNetworkActive()) {
            NowAnalytics.getInstance().logEvent(1, AilNetworkManager.getInstance().getNetworkType(), null, APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null));
        }
        trackAppLaunch();

    }

    @Override
    protected void onDynamicLink(String link) {
        super.onDynamicLink(link);
        // Ignored once the view is gone.
        if(getview()!=null) {
            openDeepLink(link);
        }
    }

    @Override
    protected void onFailedToLoadDynamicLink() {
        super.onFailedToLoadDynamicLink();
        if (getview() != null) {
            finishWithHome();
        }
    }

    /**
     * Static, so it can run without an instance; sends the launch event with visitor type Repeat
     * plus name, email and mobile when refreshIfNeeded returns true, and Guest without them
     * otherwise.
     */
    public static void trackAppLaunch() {

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_app_type", "ANDROID");
        eventValue.put("af_app_id", APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null));

        if(AuthManager.getInstance().refreshIfNeeded()) {
            UserSession.getInstance().setVisitorType("Repeat");
            eventValue.put("af_name", UserSession.getInstance().getName());
            eventValue.put("af_Emailid", UserSession.getInstance().getEmail());
            eventValue.put("af_mobile_number", UserSession.getInstance().getMobileNumber());
        }else {
            UserSession.getInstance().setVisitorType("Guest");
        }
        eventValue.put("af_visitor_type", UserSession.getInstance().getVisitorType());


        AppsFlyerManager.trackEvents("af_app_launch", eventValue);
    }

    private void handleExtrasIntent(){
        Bundle extras=getIntent().getExtras();
        // order selects the notification action: 1 and 2 read the action1 and action2 extras, and
        // any other value, including a missing order, uses deeplink_data or goes home.
        int order = extras.getInt("order", 0) ;

        if(extras.getString("id")!=null){
            // The id extra is parsed as the notification id so that the notification is removed.
            cancelNotification(Integer.parseInt(extras.getString("id")));
        }

        switch (order){
            case 1:
                handleActionLink("action1");
                break;

            case 2:
                handleActionLink("action2");
                break;

            default:
                if(extras.getString("deeplink_data") != null) {
                    fromNotification = true;
                    openDeepLink(extras.getString("deeplink_data"));
                }
                else{
                    finishWithHome();
                }
                break;
        }
    }


    private void handleActionLink(String actionName){
        Bundle extras=getIntent().getExtras();
        if(extras.getString(actionName)!=null){
            try {
                // The extra is parsed by JSONObject first, so malformed JSON raises JSONException
                // and falls back to deeplink_data; the re-serialized text is then mapped onto
                // Action.
                Action action = new Gson().fromJson(new JSONObject(extras.getString(actionName)).toString(),Action.class);
                openDeepLink(action.link);
            } catch (JSONException e) {
                e.printStackTrace();
                openDeepLink(extras.getString("deeplink_data"));
            }
        }else{
            finishWithHome();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscriptions to the data events last from start to stop, so results arriving while
        // stopped are missed; the retry listener follows resume and pause.
        FirebaseInstanceId.getInstance().getToken();
        RemoteConfigManager.getInstance().refresh();
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_DATA_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HOME_DATA_EVENT", this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_DATA_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("HOME_DATA_EVENT",this);
    }

    @Override
    protected void onBindView() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }
    @Override
    protected void pageRefresh() {
        super.pageRefresh();
        if(getview()!=null) {
            setProgressVisible(true);
            getview().retryView.moveDown();
            handleIntent();
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            // Retry reruns the whole intent flow; readiness flags from earlier attempts are kept,
            // so data already loaded by a successful event is not fetched again.
            case "RETRY_BUTTON_CLICK" :
                setProgressVisible(true);
                handleIntent();
                getview().retryView.moveDown();
                break;
            case "HOME_DATA_EVENT":
                // RESULT in the event extra signals success; the pending link is then retried, and
                // if delight data is still missing openDeepLink falls back to loadRequiredData
                // again.
                if(((CoreEvent)event).getmExtra().getBoolean("RESULT",false)){
                    homeDataReady =true;
                    homeDataSuccess =true;
                    openDeepLink(pendingLink);
                }else {
                    // The error is shown only when no cached copy has already marked the data
                    // ready and the activity is not finishing.
                    if(!homeDataReady && !finishing) {
                        showError("Sorry! not able to connect to our servers. Please try after a bit.");
                        setProgressVisible(false);
                    }
                }
                break;
            case "DELIGHT_DATA_EVENT" :
                if(((CoreEvent)event).getmExtra().getBoolean("RESULT",false)){
                    delightDataReady =true;
                    delightDataSuccess =true;
                    if(!finishing) {
                        // Skipped when finishing, so no interactor starts for an activity that is
                        // closing.
                        APPNucleus.startDelightInteractor();
                    }
                    openDeepLink(pendingLink);
                }else {
                    if(!delightDataReady && !finishing) {
                        showError("Sorry! not able to connect to our servers. Please try after a bit.");
                        setProgressVisible(false);
                    }
                }
                break;

        }
    }

    private void loadRequiredData(){
        // Fetches run unless the data is both ready and came from a successful event.
        if(!homeDataReady || !homeDataSuccess) {
            AppUtils.fetchHomeData();
        }if(!delightDataReady|| !delightDataSuccess) {
            AppUtils.fetchNavTree();
        }
        long cacheTime = APPNucleus.getAppPreferences().getLong("SPLASH_HOME_API_EXPIRY", 0L);

        // A stored time of 0 means no timestamp, so nothing counts as expired; with a timestamp 90
        // minutes old and an expiry of 60, the new-home cache is cleared.
        boolean isDataExpired = cacheTime != 0 && TimeUnit.MILLISECONDS.toMinutes(Calendar.getInstance().getTimeInMillis() - cacheTime) >= RemoteConfigManager.getInstance().getCacheExpiryTime();


        if (isDataExpired) {
            clearHomeCacheNew();
        }
        // The older HOME_PAGE_DATA_PREFERENCE_NEW key is cleared on every call, expired or not.
        clearHomeCache();
        String homeData = APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null);
        String delightData = APPNucleus.getAppPreferences().getString("DELIGHT_PREFERENCE", null);

        // Cached data counts as ready, so a link can open right away from cache while the fetches
        // started above are still running.
        if(!homeDataReady && homeData!=null) {
            homeDataReady = true;
        }if(!delightDataReady && delightData!=null) {
            delightDataReady = true;
            APPNucleus.startDelightInteractor();
        }if(delightDataReady && homeDataReady){
            // Both flags are true here, so openDeepLink goes on to navigate instead of calling
            // back into this method.
            openDeepLink(pendingLink);
        }
    }

    private void openDeepLink(String link) {

        if(finishing){
            return;
        }

        setProgressVisible(true);

        pendingLink = link;
        // Until both data sets are ready the link only waits in pendingLink.
        if(!delightDataReady || !homeDataReady){
            loadRequiredData();
            return;
        }
        if (navigating) return;
        navigating =true;
        // The bag count is copied from preferences into the session, -1 when none is stored.
        UserSession.getInstance().setBagCount(APPNucleus.getAppPreferences().getInteger("MY_BAG_COUNT_PREFERENCE", -1));
        UrlManager.handleUrl(link, null, new UrlManager.NavigationCallback() {
            @Override
            public void onNavigate(int type, String value, String url, Bundle bundle) {
                // BaseBrandActivity is used only as the bottom of the back stack for notification
                // launches.
                Intent intent = new Intent(DeepLinkActivity.this, BaseBrandActivity.class);
                UrlManager.cancelPendingRedirect();

                navigating = false;
                if(getview()!=null) {

                    if ( !fromNotification ) {
                        // startPage returns true when it opened a page; otherwise the flow falls
                        // back to the home screen.
                        if(UrlManager.startPage(DeepLinkActivity.this, type, value, url, bundle, null, link,null )) {
                            if(AuthManager.getInstance().refreshIfNeeded()){
                                AuthManager.getInstance().refreshToken(null);
                                UserSession.getInstance().refresh();
                            }

                            PushTokenRegistrar.getInstance().registerDeviceWithServer();
                            finishing =true;
                            DeepLinkActivity.this.finish();
                        } else {
                            finishWithHome();
                        }
                    } else {
                        Intent deeplinkedIntent = UrlManager.buildIntentForPage(DeepLinkActivity.this, type, value, url, bundle, null, link, null);

                        if (deeplinkedIntent != null) {
                            if(AuthManager.getInstance().refreshIfNeeded()){
                                AuthManager.getInstance().refreshToken(null);
                                UserSession.getInstance().refresh();
                            }

                            PushTokenRegistrar.getInstance().registerDeviceWithServer();
                            try {
                                // The stack puts BaseBrandActivity under the target page and its
                                // declared parents, so back leads into the app instead of closing
                                // it.
                                TaskStackBuilder.create(DeepLinkActivity.this)
                                        .addNextIntent(intent)
                                        .addNextIntentWithParentStack(deeplinkedIntent)
                                        .startActivities();
                                finishing =true;
                                DeepLinkActivity.this.finish();
                            } catch (ActivityNotFoundException e){
                                EventLogger.logInfo(Navigator.getInstance().getClass().getSimpleName(), "No activity found to handle " + Uri.parse(link).toString());
                                finishWithHome();
                            }

                        } else {
                            finishWithHome();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Clearing navigating lets a retry navigate again; the error shows only while the
                // view exists.
                navigating = false;
                if(getview()!=null) {
                    setProgressVisible(false);
                    showError("Sorry! not able to connect to our servers. Please try after a bit.");
                }

            }
        });
    }
    /**
     * Removes the new-home cache only when an entry exists.
     */
    private void clearHomeCacheNew() {
        if (APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null) != null) {
            APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null);
        }
    }
    private void clearHomeCache() {
        if (APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW", null) != null) {
            APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW", null);
        }
    }
}
