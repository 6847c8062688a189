/*
 * Abstract application base that does the process startup work in onCreate. It turns on
 * third-party tracking and sets the analytics tracker id from a string resource. It then calls the
 * subclass hooks for configuration and libraries, starts the shared core, registers a
 * connectivity-change receiver and calls the app-module hook. After that it enables crash
 * reporting and records whether the app was freshly installed or updated. Last, it asks Firebase
 * for the instance token, which is saved to preferences and passed to the push-token registrar.
 */
package app.base;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.util.Log;


import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.NetworkEventReceiver;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.nnnow.arvind.R;

import account.PushTokenRegistrar;

import app.core.EventLogger;

import com.zenroro.b2b.core.CoreApplication;
import com.zenroro.b2b.core.APPNucleus;

public abstract class BaseApplication extends CoreApplication {

    /**
     * Subclass hook that runs after both trackers are set and before initLibraries.
     */
    protected abstract void initConfig();

    /**
     * Runs only after APPNucleus.init and the connectivity receiver registration.
     */
    protected abstract void initAppModules();

    /**
     * Runs after initConfig and before APPNucleus.init.
     */
    protected abstract void initLibraries();

    private void setupNowTracker() {
        NowAnalytics.setTracker(getString(R.string.tracker));
    }

    private void enableThirdPartyTracking() {
        AppsFlyerManager.setThirdParty(true);
    }

    /**
     * Completion callback for the token request. A failed task stores and registers nothing. On
     * success the token is saved under FCM_TOKEN in the app preferences and then handed, with this
     * application, to the registrar.
     */
    private void onFcmTokenReceived(Task<InstanceIdResult> task) {
        EventLogger.logDebug("", "");
        if (task.isSuccessful()) {
            String token = task.getResult().getToken();
            Log.d("FCM Token", token);
            APPNucleus.getAppPreferences().put("FCM_TOKEN", token);
            PushTokenRegistrar.getInstance().onTokenReceived(token, this);
        }
    }

    @Override
    public void onCreate() {
        // The CoreApplication setup must finish before any of the steps below run.
        super.onCreate();
        enableThirdPartyTracking();
        setupNowTracker();
        initConfig();
        initLibraries();
        APPNucleus.init(getApplicationContext());
        q0.a_2.b(getApplicationContext());
        g0.a_2.l(this);
        registerReceiver(new NetworkEventReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        q0.a_2.a = true;
        initAppModules();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        trackInstallOrUpdate();
        // The token fetch is asynchronous, so onCreate returns before onFcmTokenReceived runs.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            onFcmTokenReceived(task);
        });
    }

    /**
     * Compares the package's first-install and last-update times. Equal values mean no update
     * since install, so INSTALL is recorded; for example, 1000 and 1000 give INSTALL, while 1000
     * and 5000 give UPDATE. This runs on every process start, and if the package lookup throws,
     * nothing is recorded.
     */
    private void trackInstallOrUpdate() {

        try {
            if (getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime
                    == getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime) {
                y4.a_2.c(getApplicationContext()).d(a7.c_2.INSTALL);
            } else {
                y4.a_2.c(getApplicationContext()).d(a7.c_2.UPDATE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
