/*
 * Checks how push tokens reach an initialised SDK instance: an FCM token passed to
 * PushManager.refreshToken, a token arriving while the SDK is disabled, a logout through
 * PushTokenHelper, and Mi push registration, which depends on the device maker. Each test first
 * registers a fresh SdkInstance with a random app id in SdkInstanceManager. It then feeds tokens
 * through the app's entry points and reads the "pref_moe" shared preferences after waiting on the
 * ThreadPool executor.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.moengage.push.PushManager;
import com.zenroro.b2b.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.UUID;

import a5.UserPrefs;
import analytics.bridge.PushTokenHelper;
import analytics.model.InstanceMeta;
import analytics.model.SdkInstance;
import analytics.model.SdkStatus;
import app.instance.AnalyticsTracker;
import app.push.mi.MiPushHelper;
import app.push.mi.MiPushManager;
import config.BaseFilterAdapter;
import config.StorageSecurityHandler;
import core.SdkInstanceManager;
import core.config.LogConfig;
import core.state.ThreadPool;
import region.Region;

/** The push tokens (FCM through MoEngage's PushManager, Mi) as the app hands them to the initialised SDK. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    private Application app;
    private SdkInstance sdk;

    @Before
    public void initialiseSdk() {
        app = RuntimeEnvironment.getApplication();
        String appId = "APP_" + UUID.randomUUID();
        sdk = new SdkInstance(new InstanceMeta(appId, true), new StorageSecurityHandler(appId),
                new BaseFilterAdapter(new LogConfig(5, false)));
        SdkInstanceManager.INSTANCE.addInstance(sdk);
    }

    private SharedPreferences sdkPreferences() throws Exception {
        // The empty task is waited for so that writes the SDK queued on its executor are in the
        // preferences before they are read.
        ThreadPool.INSTANCE.getExecutor().submit(() -> { }).get();
        return app.getSharedPreferences("pref_moe", 0);
    }

    @Test
    public void newFcmTokenIsStoredAndTrackedOnce() throws Exception {
        // The same token is sent twice, once with the "|ID|1|:" prefix and once without; the
        // assertions expect only the bare token to be stored and only one TOKEN_EVENT tracked.
        PushManager.getInstance().refreshToken(app, "|ID|1|:fcm-token-1");
        PushManager.getInstance().refreshToken(app, "fcm-token-1");

        SharedPreferences preferences = sdkPreferences();
        assertEquals("fcm-token-1", preferences.getString("registration_id", null));
        assertEquals("FCM", preferences.getString("push_service", null));
        // data_points holds the tracked events as JSON array text; "[]" stands in when the key is
        // absent.
        JSONArray events = new JSONArray(preferences.getString("data_points", "[]"));
        assertEquals(1, events.length());
        JSONObject event = events.getJSONObject(0);
        assertEquals("TOKEN_EVENT", event.getString("event"));
        assertEquals("MoE", event.getJSONObject("payload").getJSONObject("attributes").getString("registered_by"));
    }

    @Test
    public void disabledSdkKeepsNoToken() throws Exception {
        // Disabling the SDK through AnalyticsTracker before the token arrives means no
        // registration_id is kept.
        AnalyticsTracker.from(app).trackStatus(new SdkStatus(false));
        PushManager.getInstance().refreshToken(app, "fcm-token-2");

        assertNull(sdkPreferences().getString("registration_id", null));
    }

    @Test
    public void logoutDropsTheUserButKeepsThePushToken() throws Exception {
        // The e-mail set in the app's own preferences appears as a user attribute in the SDK
        // preferences once the token refresh has run.
        UserPrefs.PrefsStore.setEmail(app, "user@shop.example");
        PushManager.getInstance().refreshToken(app, "fcm-token-3");
        assertEquals("user@shop.example", sdkPreferences().getString("USER_ATTRIBUTE_USER_EMAIL", null));

        // The assertions expect this call to clear the user attribute and the pending data points
        // while leaving the FCM token in place.
        PushTokenHelper.INSTANCE.initializeForContext(app);

        SharedPreferences preferences = sdkPreferences();
        assertNull(preferences.getString("USER_ATTRIBUTE_USER_EMAIL", null));
        assertNull(preferences.getString("data_points", null));
        assertEquals("fcm-token-3", preferences.getString("registration_id", null));
    }

    @Test
    public void miPushIsUsedOnXiaomiDevicesOnly() throws Exception {
        MiPushHelper helper = new MiPushHelper(app, sdk);
        // ShadowBuild sets Build.MANUFACTURER; with "Google", registering and then passing a Mi
        // token leaves no Mi token stored.
        ShadowBuild.setManufacturer("Google");
        PushRegistration.Companion.register(app, app.getString(R.string.xiaomi_app_key),
                app.getString(R.string.xiaomi_app_id), Region.India);
        MiPushManager.INSTANCE.getController(sdk).passPushToken2(app, "mi-token");
        assertFalse(helper.getIsMiPushAvailable());
        assertEquals("", sdkPreferences().getString("mi_push_token", ""));

        // Repeating the same registration and token with "Xiaomi" as the maker makes Mi push
        // available, stores the token with "MI_PUSH" as the push service, and sets the OEM token
        // sync flag.
        ShadowBuild.setManufacturer("Xiaomi");
        PushRegistration.Companion.register(app, app.getString(R.string.xiaomi_app_key),
                app.getString(R.string.xiaomi_app_id), Region.India);
        MiPushManager.INSTANCE.getController(sdk).passPushToken2(app, "mi-token");
        SharedPreferences preferences = sdkPreferences();
        assertTrue(helper.getIsMiPushAvailable());
        assertEquals("mi-token", helper.getPushToken());
        assertEquals("MI_PUSH", preferences.getString("push_service", null));
        assertTrue(preferences.getBoolean("token_sync_pending_OEM_TOKEN", false));
    }
}
