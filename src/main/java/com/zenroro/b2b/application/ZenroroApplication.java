/*
 * Application base that sets up analytics, crash reporting, shared app state, network monitoring,
 * image loading and push tokens once at process start. Subclasses supply the MoEngage and
 * AppsFlyer setup through the two abstract hooks, which are called first and partway through
 * onCreate respectively. Glide is switched to an OkHttp client so image requests share its
 * timeouts and interceptor.
 */
package com.zenroro.b2b.application;

import account.RemoteConfigManager;
import android.content.IntentFilter;

import androidx.multidex.MultiDex;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.NetworkEventReceiver;
import com.prisarel.lib.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenroro.b2b.R;
import com.zenroro.b2b.client.GlideInterceptor;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.CoreApplication;
import com.zenroro.b2b.service.FCMTokenLogger;
import com.zenroro.b2b.utils.AppLogger;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class ZenroroApplication extends CoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        storeThirdPartyBool();
        setTrackerString();
        setUpMoEngage();
        APPNucleus.init(this.getApplicationContext());
        RemoteConfigManager.getInstance().init(this); // the settings' defaults, before any screen reads them
        CommonUtil.setAppContext(this.getApplicationContext());
        MultiDex.install(this);
        // Listens for the connectivity-change broadcast for as long as the application lives; the
        // receiver is not unregistered in this class.
        this.registerReceiver(new NetworkEventReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        CommonUtil.IS_PROD = true;

        setUpAppsFlyer();

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Both connect and read time out after 30 seconds, and every request passes through
        // GlideInterceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new GlideInterceptor(""))
                .build();

        Glide glide = Glide
                .get(getApplicationContext());

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(okHttpClient);
        // Replacing the GlideUrl-to-InputStream loader routes Glide's network image fetches
        // through the client built above instead of its default stack.
        glide.getRegistry().replace(GlideUrl.class, InputStream.class, factory);


        // The instance ID is fetched asynchronously. Only on success is the token saved under
        // FCM_TOKEN and handed to FCMTokenLogger, and a failure is silently dropped.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    AppLogger.debug("", "");
                    if (task.isSuccessful()) {
                        String token = task.getResult().getToken();
                        APPNucleus.getAppPreferences().put("FCM_TOKEN", token);
                        FCMTokenLogger.getInstance().setToken(token, this);
                    }
                });

    }

    private void storeThirdPartyBool() {
        AppsFlyerManager.setThirdParty(true);
    }

    private void setTrackerString() {
        NowAnalytics.setTracker(getString(R.string.tracker));
    }

    protected abstract void setUpMoEngage();

    protected abstract void setUpAppsFlyer();
}
