/*
 * Supplies the session-bound parts of APIInterceptor: the current bearer token, a synchronous
 * token refresh on 401, logout, and the rule that exempts login requests from auth handling. One
 * instance is shared by every AbstractRetrofitClient, so its refresh and logout act for all of
 * them. On a 401, intercept calls onAuthFailure first, which stores a new Keycloack in
 * AuthenticationManager. checkAuthFailureAndRetry then reads that token through getAccessToken for
 * the resend.
 */
package com.zenroro.b2b.client;

import android.os.Handler;
import android.os.Looper;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AppLogger;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoggingInterceptor extends APIInterceptor {

    public LoggingInterceptor(HashMap<String, String> params, String hostName) {
        super(params, hostName);
    }



    @Override
    protected void logOut() {

        // Runs only when a session exists, so later 401s after logout do not log out again.
        if (AuthenticationManager.getInstance().isLoggedin()) {
            MyAccountManager.getInstance().logout();
        }

    }

    @Override
    protected String getAccessToken() {
        String accessToken = AuthenticationManager.getInstance().getAccessToken();
        // With no token this returns an empty string, which the resend then sets as the
        // Authorization value.
        return (accessToken != null) ? "Bearer " + accessToken : "";
    }

    @Override
    protected void onAuthFailure() throws IOException {
        // The refresh runs synchronously on the intercepting thread, so the request waits until it
        // completes.
        Call<Keycloack> syncCall = APPNucleus.getKeycloackAPIClient().keycloakRefresh(AuthenticationManager.getInstance().getRefreshToken());
        try {
            Response<Keycloack> syncResp = syncCall.execute();
            if (syncResp.isSuccessful()) {

                System.out.println("REQ: syncResp" + syncResp.body().toString());

                AuthenticationManager.getInstance().setKeycloack(syncResp.body());
            } else {
                // A refused refresh posts logout to the main looper. An IOException is only
                // printed, so intercept goes on to the resend with the old token.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> logOut());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected boolean skipAuthFailure(String url) {
        // Requests under the login prefix skip refresh and resend, so a 401 from a login call does
        // not start another refresh.
        return url.startsWith("https://api.shop.example/login/");
    }

    @Override
    protected void log(String name) {
        // Receives the module header of each attempt, which may be missing.
        if (name == null || name.isEmpty()) AppLogger.debug("Module Logger", "Not Found");
        else AppLogger.debug("Module Logger", "Found " + name);
    }


}
