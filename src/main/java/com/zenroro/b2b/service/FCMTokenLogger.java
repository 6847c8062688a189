/*
 * Holds the push token in a lazily created singleton and forwards it to MoEngage and AppsFlyer
 * before registering it with the app's backend. Registration sends the stored notification device
 * id with the token, and on success stores the device id the server returns for later calls.
 */
package com.zenroro.b2b.service;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.moengage.push.PushManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.notification.RegisterUserRequest;
import com.zenroro.b2b.model.notification.RegisterUserResponse;
import com.zenroro.b2b.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCMTokenLogger {

    private static FCMTokenLogger instance;

    private String token;

    public static FCMTokenLogger getInstance() {
        instance = instance == null ? new FCMTokenLogger() : instance;
        return instance;
    }

    public String getToken() {
        return token;
    }

    private FCMTokenLogger() {

    }

    /**
     * A token saved under "FCM_TOKEN" is forwarded to all services; without one, the backend is
     * still called, with whatever token this instance already holds, possibly null.
     */
    public void logTokenIfPresent(Context context) {
        String token = APPNucleus.getAppPreferences().getString("FCM_TOKEN", null);
        if (token != null) {
            setToken(token, context);
        }else{
            sendRegistrationToServer();
        }
    }

    public void setToken(String token, Context activity) {
        this.token = token;
        logToken(token, activity);
    }

    /**
     * MoEngage gets the token for push delivery and AppsFlyer for uninstall tracking; backend
     * registration follows.
     */
    private void logToken(String token, Context context) {
        PushManager.getInstance().refreshToken(context, token);

        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
        sendRegistrationToServer();
    }

    public void sendRegistrationToServer() {
        // Null on the first registration; after a successful reply it holds the server-assigned
        // id, so later calls reuse it.
        String deviceId = APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null);
        Call<RegisterUserResponse> call = APPNucleus.getBackgroundAPIClient().registerUserForNotification(new RegisterUserRequest(deviceId, token));
        call.enqueue(new Callback<RegisterUserResponse>() {
            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                // The device id is saved only if the reply succeeded and both the body and its
                // data are present; otherwise only an error is logged.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    APPNucleus.getAppPreferences().put("NOTIFICATION_DEVICE_ID", response.body().getData().getDeviceId());
                } else {
                    AppLogger.error(FCMTokenLogger.class.getName(), "Token Registration Failed");
                }
            }

            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                AppLogger.error(FCMTokenLogger.class.getName(), "Token Registration Failed");
            }
        });
    }
}
