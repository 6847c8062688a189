// Stand-in for Xiaomi's GetApps install-referrer API (com.miui.referrer:homereferrer, not served), which the served
// AppsFlyer SDK links against: the listener of a connection to the GetApps store.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
