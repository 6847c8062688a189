/*
 * Sends the current push token and a stored device id to the server, and keeps the device id the
 * server returns in app preferences. A token arrives through onTokenReceived or registerToken and
 * is handed to PushManager and AppsFlyer. registerDeviceWithServer then posts it; AuthManager also
 * calls that method on login and logout.
 */
package account;

import android.content.Context;

import com.moengage.push.PushManager;

import com.appsflyer.AppsFlyerLib;
import com.zenroro.b2b.model.notification.RegisterUserRequest;
import com.zenroro.b2b.model.notification.RegisterUserResponse;

import app.core.EventLogger;
import com.zenroro.b2b.core.APPNucleus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushTokenRegistrar  {

    private static PushTokenRegistrar instance;
    /**
     * Held only in memory; until onTokenReceived runs, registration sends a null token.
     */
    private String fcmToken;

    private PushTokenRegistrar() {

    }

    public static PushTokenRegistrar getInstance() {
        if (instance == null) {
            instance = new PushTokenRegistrar();
        }
        return instance;
    }
    /**
     * Passes the new token to both SDKs before the server call.
     */
    private void unregisterDevice(String newToken, Context context) {
        PushManager.getInstance().refreshToken(context, newToken);
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, newToken);
        registerDeviceWithServer();
    }

    /**
     * A token saved under FCM_TOKEN takes the full path; with none, the server is called with
     * whatever token is in memory.
     */
    public void registerToken(Context context) {
        String token = APPNucleus.getAppPreferences().getString("FCM_TOKEN", null);
        if (token != null) {
            onTokenReceived(token, context);
        } else {
            registerDeviceWithServer();
        }
    }

    /**
     * Runs asynchronously. The first call sends a null device id if none is stored, and a
     * successful reply with data overwrites the stored id. Failures are only logged and not
     * retried.
     */
    public void registerDeviceWithServer() {

        String deviceId = APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null);
        APPNucleus.getBackgroundAPIClient().registerUserForNotification(new RegisterUserRequest(deviceId, fcmToken)).enqueue(new Callback<RegisterUserResponse>() {
            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                EventLogger.logInfo(PushTokenRegistrar.class.getName(), "Token Registration Failed");
            }

            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    APPNucleus.getAppPreferences().put("NOTIFICATION_DEVICE_ID", response.body().getData().getDeviceId());
                } else {
                    EventLogger.logInfo(PushTokenRegistrar.class.getName(), "Token Registration Failed");
                }
            }
        });

    }

    public void onTokenReceived(String token, Context context) {
        // Must be set before unregisterDevice, whose server call reads this field.
        fcmToken = token;
        unregisterDevice(token, context);
    }
}
