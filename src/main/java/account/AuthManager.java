/*
 * Keeps one process-wide copy of the refresh and access tokens, backed by encrypted entries in app
 * preferences under REFRESH_NEW and ACCESS_NEW. The getters and refreshIfNeeded fill the cache
 * from those entries when it is empty. refreshIfNeeded also moves plain values found under the
 * older REFRESH and ACCESS keys into the encrypted ones. saveSession writes or clears both the
 * cache and the stored entries, refreshToken asks the server for new tokens using the refresh
 * token, and logout clears everything.
 */
package account;

import android.util.Log;

import com.zenroro.b2b.model.Keycloack;

import app.base.CryptoHelper;
import app.bag.callback.ResultCallback2;
import app.core.AppUtils;
import com.zenroro.b2b.core.APPNucleus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the authentication token data in the Shared Prefs in an encrypted format using the code present in CryptoHelper.java
 */
public class AuthManager {

    /**
     * Created on first use; the synchronized getter stops two threads from each building one.
     */
    private static AuthManager instance;

    /**
     * In-memory cache of both tokens; null means they have not been loaded yet or were cleared by
     * saveSession(null).
     */
    private Keycloack.Data tokenData;

    private AuthManager() {

    }

    /**
     * Used for the old plain keys after migration and for the encrypted keys on logout.
     */
    private void clearStoredTokens(String refreshKey, String accessKey) {
        APPNucleus.getAppPreferences().put(refreshKey, null);
        APPNucleus.getAppPreferences().put(accessKey, null);
    }

    public static synchronized AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /**
     * A missing key reads as an empty string, which is then passed on to decryption or
     * re-encryption as is.
     */
    private String readStoredValue(String tokenKey) {
        return APPNucleus.getAppPreferences().getString(tokenKey, "");
    }

    /**
     * Replaces the cache with a new object filled by decrypting both stored entries; callers check
     * that one entry exists, but the other is decrypted whatever it holds.
     */
    private void storeTokens(String refreshKey, String accessKey) {
        tokenData = new Keycloack.Data();

        String refreshToken = decryptValue(refreshKey);
        tokenData.setRefreshToken(refreshToken);
        String accessToken = decryptValue(accessKey);
        tokenData.setAccessToken(accessToken);
    }

    /**
     * The preference key is also the second argument to CryptoHelper, so a value must be read back
     * under the same key it was stored with.
     */
    public String decryptValue(String tokenKey) {
        final String token = readStoredValue(tokenKey);
        return CryptoHelper.decrypt(token, tokenKey);
    }

    public void encryptAndStore(String token, String tokenKey) {
        String encryptedToken = CryptoHelper.encrypt(token, tokenKey);
        APPNucleus.getAppPreferences().put(tokenKey, encryptedToken);
    }

    /**
     * On an empty cache, the presence of ACCESS_NEW triggers loading both tokens; otherwise it
     * returns null and leaves the cache empty, so the next call checks preferences again.
     */
    public String getAccessToken() {
        if (tokenData == null) {

            /*Load the tokens from the stored key pair.*/
            String accessToken = APPNucleus.getAppPreferences().getString("ACCESS_NEW", null);
            if (accessToken != null) {
                storeTokens("REFRESH_NEW", "ACCESS_NEW");
                return tokenData.getAccessToken();
            }
            return null;
        }
        return tokenData.getAccessToken();
    }

    /**
     * Same lazy load as getAccessToken, but it depends on REFRESH_NEW instead.
     */
    public String getRefreshToken() {

        if (tokenData == null) {

            /*Load the tokens from the stored key pair.*/
            String refreshToken = APPNucleus.getAppPreferences().getString("REFRESH_NEW", null);
            if (refreshToken != null) {
                storeTokens("REFRESH_NEW", "ACCESS_NEW");
                return tokenData.getRefreshToken();
            }
            return null;
        }
        return tokenData.getRefreshToken();
    }

    /**
     * Reports whether a refresh token is available and loads it if needed; it makes no network
     * call. A cached refresh token wins, then old plain keys, which are migrated, then the
     * encrypted keys.
     */
    public boolean refreshIfNeeded() {
        if (tokenData != null && tokenData.getRefreshToken() != null) {
            return true;
        }

        //preferences is the SharedPreferences containing these values
        String refreshTokenOld = APPNucleus.getAppPreferences().getString("REFRESH", null);
        // An old plain REFRESH entry exists, so both values are copied into the cache and saved
        // again encrypted.
        if (refreshTokenOld != null) {
            // Move the plain tokens from the old keys to the encrypted keys
            tokenData = new Keycloack.Data();
            String refreshToken = readStoredValue("REFRESH");
            String accessToken = readStoredValue("ACCESS");
            tokenData.setRefreshToken(refreshToken);
            encryptAndStore(refreshToken, "REFRESH_NEW");
            tokenData.setAccessToken(accessToken);
            encryptAndStore(accessToken, "ACCESS_NEW");
            // Runs only after both encrypted writes, so the plain values are stored again before
            // they are cleared, and migration happens once.
            clearStoredTokens("REFRESH", "ACCESS");
            return true;
        } else {
            //Lets get from new key pair.
            String refreshToken = APPNucleus.getAppPreferences().getString("REFRESH_NEW", null);
            if (refreshToken != null) {
                storeTokens("REFRESH_NEW", "ACCESS_NEW");
                return true;
            }
            return false;
        }
    }

    public void logout() {
        saveSession(null);
    }

    /**
     * If no refresh token is found, the callback gets onStart rather than onFailure; otherwise the
     * token from getRefreshToken is sent through AppUtils.fetchKeycloak.
     */
    public void refreshToken(final app.bag.callback.ResultCallback2 callback) {
        if (refreshIfNeeded()) {
            AppUtils.fetchKeycloak(new Callback<Keycloack>() {
                @Override
                public void onFailure(Call<Keycloack> call, Throwable t) {

                    Log.e("AuthenticationManager", "refresh failed   " + t.getMessage());
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onResponse(Call<Keycloack> call, Response<Keycloack> response) {

                    // A successful reply replaces the session and reports onSuccess; a rejected
                    // one clears the session and reports onStart, the same signal as having no
                    // token. Transport failures leave the session as it was.
                    if (response.isSuccessful()) {
                        saveSession(response.body().getData());
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        saveSession(null);
                        if (callback != null) {
                            callback.onStart();
                        }
                    }
                    // Runs after both branches of an HTTP response, but not after onFailure.
                    APPNucleus.getFavouritesRepo().syncCache();
                }
            }, getRefreshToken());
        } else {
            if (callback != null) {
                callback.onStart();
            }
        }
    }

    /**
     * Passing null logs out. sessionValid is computed before the cache is replaced, so it is true
     * only if a refresh token was already available. Device registration then runs only for a new
     * login or a logout.
     */
    public void saveSession(Keycloack.Data data) {
        boolean sessionValid = false;
        if (data != null) {
            sessionValid = refreshIfNeeded();
            tokenData = data;
            encryptAndStore(data.getRefreshToken(), "REFRESH_NEW");
            encryptAndStore(data.getAccessToken(), "ACCESS_NEW");
        } else {
            tokenData = null;
            clearStoredTokens("REFRESH_NEW", "ACCESS_NEW");
        }
        if (!sessionValid) {
            PushTokenRegistrar.getInstance().registerDeviceWithServer();
        }
    }

    /**
     * Carries the side effects of refreshIfNeeded, including migrating the old keys.
     */
    public boolean isLoggedIn() {
        return refreshIfNeeded();
    }
}
