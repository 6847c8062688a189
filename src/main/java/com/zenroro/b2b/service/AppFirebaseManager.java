/*
 * Wraps Firebase Remote Config in an eagerly created singleton whose config handle is a static
 * field shared by all callers. initFirebase must run first: it stores the library instance,
 * applies developer-mode settings and loads defaults from an XML resource. getConfig then fetches
 * on a background thread, activates the result, logs several values and refreshes the launch
 * message. Each getter reads one key, and returns a fixed fallback while the handle is still null.
 */
package com.zenroro.b2b.service;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zenroro.b2b.R;
import com.zenroro.b2b.utils.AppLogger;
import app.core.LaunchMessageManager;

public class AppFirebaseManager {

    private String TAG = AppFirebaseManager.class.getSimpleName();

    public static String WITH_HEADER = "with_header";
    /**
     * Null until updateConfigInstance runs; the getters test this to choose between the live value
     * and their hard-coded fallback.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Created when the class loads, so getInstance needs no null check or locking.
     */
    private static AppFirebaseManager ourInstance = new AppFirebaseManager();

    /**
     * the getInstance is used to get the instance of the firebase class
     */
    public static AppFirebaseManager getInstance() {
        return ourInstance;
    }

    private AppFirebaseManager() {

    }

    /**
     * initialize the firebase class
     */
    public void initFirebase(Context context) {
        // Order matters: remoteConfig dereferences the static handle without a null check, so the
        // handle must be assigned before it.
        updateConfigInstance(context);
        remoteConfig();
    }

    /**
     * the getConfig is used to get the configuration set in the firebase
     * from firebase remote config
     */
    public synchronized void getConfig() {
        // Returns at once; the fetch and activation happen later on a separate thread, so values
        // read right after this call may still be the defaults.
        fetchConfig();
    }

    public void updateConfigInstance(Context context) {
        // Replaces the shared handle with the library's default instance; the context argument is
        // not used here.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * the remoteConfig will set the remote configuration for get and set default configuration
     */
    private void remoteConfig() {

        // Developer mode is what fetchFirebaseConfig checks to drop the cache expiration to zero.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Once these XML defaults are set, a key missing from the fetched config resolves to its
        // default rather than to the getter's own fallback.
        mFirebaseRemoteConfig.setDefaults(R.xml.app_remote_config_defaults);
    }

    private void fetchConfig() {
        // A new thread is started on every call; concurrent fetches are serialized only by the
        // synchronized fetchFirebaseConfig.
        Thread fetchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                fetchFirebaseConfig();
            }
        });
        fetchThread.start();
    }

    /**
     * this method it the  implementation which will fetch the data from the firebase config
     */
    private synchronized void fetchFirebaseConfig() {
        // Without a prior initFirebase, nothing is fetched and no listener is notified.
        if (mFirebaseRemoteConfig == null) {
            return;
        }
        // The expiration is in seconds: 24 * 60 * 60 = 86400, i.e. a cached config is reused for
        // one day.
        long cacheExpiration = 24 * 60 * 60;

        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            // With developer mode on, as remoteConfig sets it, the expiration is 0, so every fetch
            // asks the server.
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Activation makes the fetched values visible to the getters below; until
                        // then they return the previously active values or defaults.
                        mFirebaseRemoteConfig.activate();

                        AppLogger.info(TAG, "Version " + getMinVersion());
                        AppLogger.info(TAG, "Looks Space " + getLooksSpace());
                        AppLogger.info(TAG, "Filter Search Limit " + getFilterSearchLimit());
                        AppLogger.info(TAG, "Promo " + getPromoCodeAlignment());
                        AppLogger.info(TAG, "CRM no. " + getCRMNumber());
                        AppLogger.info(TAG, "CMR email " + getCRMEmail());
                        AppLogger.info(TAG, "Days " + getCRMWorkingDays());
                        AppLogger.info(TAG, "Hrs " + getCRMWorkingHours());
                        AppLogger.info(TAG, "cancel " + getCancelStatus());
                        AppLogger.info(TAG, "native-reset " + getNativeResetStatus());

                        //send welcome Message
                        LaunchMessageManager.getInstance().refresh();

                    } else {
                        // A failed fetch leaves the active values untouched and skips the launch
                        // message refresh.
                        AppLogger.info(TAG, "Fetch Failed");
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Runs in addition to the complete listener on failure; it only prints the stack
                // trace.
                e.printStackTrace();
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AppLogger.info(TAG, "Fetch onSuccess");
            }
        });
    }

    /**
     * the looks space value from the remote config, 0 if not available
     */
    public long getLooksSpace() {
        // Like the other numeric getters, the fallback here (0) is used only before
        // initialization; afterwards a missing key resolves through the defaults or the library's
        // own zero.
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("android_looks_space");
        else return 0;
    }


    /**
     * this method is to get the filter search limit from the firebase
     */
    public long getFilterSearchLimit() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("filter_search");
        else return 0;
    }

    /**
     * is used to get the minimum version from the firebase, 1 if not available
     */
    public long getMinVersion() {
        // Falls back to 1 rather than 0 before initialization.
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("android_min_version");
        else return 1;
    }

    /**
     * used to get the promo code alignment, 1 if not available
     */
    public long getPromoCodeAlignment() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("android_add_promo_top");
        else return 1;
    }

    /**
     * this is used to get social login status, 0 if not available
     */
    public long getSocialLoginStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("social_login");
        return 0;
    }

    public String getCRMNumber() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("crm_phone_number");
        // String getters return null before initialization, so callers must handle null.
        return null;
    }

    public String getInfoToShowLaunchMessage() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("launch_message_android");
        return null;
    }

    public String getCRMWorkingDays() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("crm_working_days");
        return null;
    }

    public String getCRMEmail() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("crm_email");
        return null;
    }

    public String getCRMWorkingHours() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("crm_working_hours");
        return null;
    }

    public long getCancelStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("cancel");
        return 0;
    }

    public long getNativeResetStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("native_reset");
        return 0;
    }

    public long getDelightMenuStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("delight");
        return 1;
    }

    public long getCallusViewStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("contactus_call_button");
        return 1;
    }


    public long getBaseSpacingSmall() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("base_spacing_small");
        // Fallback spacing is 24 before initialization; the large spacing falls back to 40.
        return 24;
    }

    public long getBaseSpacingLarge() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("base_spacing_large");
        return 40;
    }

    public String getSproxilDetails(){
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("sproxil_detail");
        return null;
    }

    public boolean isLoyaltyEnabled() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getBoolean("isloyaltyEnabled");
        } else return false;
    }

    public String getSizeStyle() {
        return mFirebaseRemoteConfig == null ? null : mFirebaseRemoteConfig.getString("size_style");
    }

    public String getLoyaltyNomencalture() {
        return mFirebaseRemoteConfig == null ? null : mFirebaseRemoteConfig.getString("loyalty_nomenclature");
    }

    public boolean getViewTransaction() {
        // Short-circuits to false when the handle is null, matching isLoyaltyEnabled.
        return mFirebaseRemoteConfig != null && mFirebaseRemoteConfig.getBoolean("view_transactions");
    }

    public String getLoyaltyErrorString() {
        return mFirebaseRemoteConfig == null ? null : mFirebaseRemoteConfig.getString("loyalty_payment_fail_text");
    }
}
