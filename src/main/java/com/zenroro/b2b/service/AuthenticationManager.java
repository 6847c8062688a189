/*
 * Keeps the current Keycloack access and refresh tokens in a lazily created singleton and mirrors
 * them into app preferences under "ACCESS" and "REFRESH". The token getters and isLoggedin first
 * rebuild the in-memory object from preferences, and only when nothing is stored there do they
 * defer to AuthManager. refreshToken sends the refresh token through AppUtils.fetchKeycloak and
 * stores or clears the reply via setKeycloack, which also re-registers the device for
 * notifications.
 */
package com.zenroro.b2b.service;

import account.AuthManager;
import android.util.Log;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.interfaces.CommonApiResponseListener;
import com.zenroro.b2b.model.Keycloack;
import app.core.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationManager {

    private static AuthenticationManager authenticationManager;

    private AuthenticationManager() {

    }

    private Keycloack keycloack;

    public static AuthenticationManager getInstance() {
        if (authenticationManager == null)
            authenticationManager = new AuthenticationManager();
        return authenticationManager;
    }

    public Keycloack getKeycloack() {
        return keycloack;
    }

    /**
     * Login state is read before the new tokens are stored, so FCM registration fires only on a
     * transition from logged out to logged in. A null argument clears both stored tokens and
     * always re-registers.
     */
    public void setKeycloack(Keycloack keycloack) {
        if (keycloack != null) {
            boolean loggedIn = isLoggedin();
            this.keycloack = keycloack;
            APPNucleus.getAppPreferences().put("REFRESH", keycloack.getRefresh_token());
            APPNucleus.getAppPreferences().put("ACCESS", keycloack.getAccess_token());
            if (!loggedIn) {
                FCMTokenLogger.getInstance().sendRegistrationToServer();
            }
        } else {
            this.keycloack = null;
            APPNucleus.getAppPreferences().put("REFRESH", null);
            APPNucleus.getAppPreferences().put("ACCESS", null);
            FCMTokenLogger.getInstance().sendRegistrationToServer();
        }
    }

    /**
     * Lookup order is memory, then preferences, then AuthManager. A stored access token rebuilds
     * the object, with an empty-string default for a missing refresh token.
     */
    public String getAccessToken() {
        if (keycloack == null) {
            if (APPNucleus.getAppPreferences().getString("ACCESS", null) != null) {
                keycloack = new Keycloack();
                keycloack.setRefresh_token(APPNucleus.getAppPreferences().getString("REFRESH", ""));
                keycloack.setAccess_token(APPNucleus.getAppPreferences().getString("ACCESS", ""));
                return keycloack.getAccess_token();
            }
            return AuthManager.getInstance().getAccessToken();
        }
        return keycloack.getAccess_token();
    }

    /**
     * Same lookup order as getAccessToken, keyed on the stored refresh token instead.
     */
    public String getRefreshToken() {
        if (keycloack == null) {
            if (APPNucleus.getAppPreferences().getString("REFRESH", null) != null) {
                keycloack = new Keycloack();
                keycloack.setRefresh_token(APPNucleus.getAppPreferences().getString("REFRESH", ""));
                keycloack.setAccess_token(APPNucleus.getAppPreferences().getString("ACCESS", ""));
                return keycloack.getRefresh_token();
            }
            return AuthManager.getInstance().getRefreshToken();
        }
        return keycloack.getRefresh_token();
    }

    /**
     * Not logged in: onResponseFail is called without any request. A 2xx reply replaces the
     * tokens; any other HTTP status clears them. A network failure keeps the tokens and calls
     * onFailure. Favourites are synced after any HTTP reply but not after a network failure.
     */
    public void refreshToken(CommonApiResponseListener listener) {
        if (isLoggedin()) {
            Callback<Keycloack> keyCloackCallback = new Callback<Keycloack>() {
                @Override
                public void onResponse(Call<Keycloack> call, Response<Keycloack> response) {
                    if (response.isSuccessful()) {
                        setKeycloack(response.body());
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        setKeycloack(null);
                        if (listener != null) {
                            listener.onResponseFail();
                        }
                    }
                    // Runs after both success and error replies, once the tokens have been stored
                    // or cleared.
                    APPNucleus.getFavouritesRepo().syncCache();

                }

                @Override
                public void onFailure(Call<Keycloack> call, Throwable t) {
                    Log.e("AuthenticationManager", "refresh failed   " + t.getMessage());
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            };
            // Uses getRefreshToken, so tokens held only in preferences or AuthManager are still
            // sent.
            AppUtils.fetchKeycloak(keyCloackCallback, getRefreshToken());
        } else {
            if (listener != null) {
                listener.onResponseFail();
            }
        }
    }

    public void logout() {
        setKeycloack(null);
        AuthManager.getInstance().logout();
    }

    /**
     * Returns true when an in-memory refresh token exists or one is found in preferences; the
     * latter also rebuilds the object. Only with neither does AuthManager decide.
     */
    public boolean isLoggedin() {
        if (keycloack == null || keycloack.getRefresh_token() == null) {
            if (APPNucleus.getAppPreferences().getString("REFRESH", null) != null) {
                keycloack = new Keycloack();
                keycloack.setAccess_token(APPNucleus.getAppPreferences().getString("ACCESS", ""));
                keycloack.setRefresh_token(APPNucleus.getAppPreferences().getString("REFRESH", ""));
            } else {
                return AuthManager.getInstance().isLoggedIn();
            }
        }
        return true;
    }
}
