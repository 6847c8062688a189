package account;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.nnnow.arvind.R;

import app.core.EventLogger;
import app.core.LaunchMessageManager;

/**
 * Wraps the Firebase remote config object
 *
 */
public class RemoteConfigManager {
    /**
     * Set only by initRemoteConfig. Before that, every getter returns its hard-coded fallback
     * instead of a Firebase value.
     */
    private static FirebaseRemoteConfig remoteConfig;
    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static RemoteConfigManager instance = new RemoteConfigManager();
    public static String headerMode = "with_header";

    private String logTag = "AppFirebaseManager";

    private RemoteConfigManager() {
    }

    /**
     * Getters see fetched values only after activate(). On a failed fetch the previously active
     * values, or the XML defaults, stay in effect.
     */
    private void onFetchComplete(Task<Void> task) {

        if (task.isSuccessful()) {
            remoteConfig.activate();
            EventLogger.logWarn(logTag, "Version " + getMinVersion());
            EventLogger.logWarn(logTag, "Looks Space " + getLooksSpace());
            EventLogger.logWarn(logTag, "Filter Search Limit " + getFilterSearchLimit());
            EventLogger.logWarn(logTag, "Promo " + getAddPromoTop());
            EventLogger.logWarn(logTag, "CRM no. " + getCrmPhoneNumber());
            EventLogger.logWarn(logTag, "CMR email " + getCrmEmail());
            EventLogger.logWarn(logTag, "Days " + getCrmWorkingDays());
            EventLogger.logWarn(logTag, "Hrs " + getCrmWorkingHours());
            EventLogger.logWarn(logTag, "cancel " + getCancel());
            EventLogger.logWarn(logTag, "native-reset " + getNativeReset());
            // Reached only after a successful fetch, so launch messages are refreshed only when a
            // fetch succeeds.
            LaunchMessageManager.getInstance().refresh();

        } else {
            EventLogger.logWarn(logTag, "Fetch Failed");
        }

    }

    /**
     * Fetches are throttled to once every 3600 s; within that window the cached config is used.
     * The XML defaults cover keys that have never been fetched.
     */
    private void applyConfigSettings() {

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L) // fetch at most once an hour
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);

        // Set default Remote Config values.
        remoteConfig.setDefaultsAsync(R.xml.app_remote_config_defaults);

    }

    /**
     * Starts a new thread per call. The Task listeners still run on the main thread, as Firebase
     * Tasks do without an executor.
     */
    private void fetchInBackground() {

        new Thread(new Runnable() {

            @Override
            public void run() {

                fetchConfig();
            }
        }).start();

    }

    private synchronized void fetchConfig() {
        // The configured interval (3600 s) is reused as the cache expiration for this fetch.
        Long cacheExpiration = remoteConfig.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds();

        if (remoteConfig == null) {
            return;
        }

        // onFetchComplete handles both outcomes; the failure and success listeners only log.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> onFetchComplete(task)).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(@NonNull Exception e) {

                e.printStackTrace();
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {

            @Override
            public void onSuccess(Void aVoid) {

                EventLogger.logWarn(logTag, "Fetch onSuccess");
            }
        });
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    /**
     * Get the gap between items in the looks screen
     *
     * @return gap between the items
     */
    public long getLooksSpace() {
        // The fallbacks in these getters apply only before init. Afterwards, Firebase returns the
        // XML default, or 0, "" or false for a key it has no value for.
        return (remoteConfig != null) ? remoteConfig.getLong("android_looks_space") : 0L;
    }


    public String getLoyaltyPaymentFailText() {
        return (remoteConfig != null) ? remoteConfig.getString("loyalty_payment_fail_text") : null;
    }

    public String getLoyaltyNomenclature() {
        return (remoteConfig != null) ? remoteConfig.getString("loyalty_nomenclature") : null;
    }

    /**
     * Reads the same key as getLaunchMessageAndroid, so both return the same value.
     */
    public String getLaunchMessage() {
        return (remoteConfig != null) ? remoteConfig.getString("launch_message_android") : null;
    }

    /**
     * Min version of this app
     *
     * @return min version
     */
    public long getMinVersion() {
        return (remoteConfig != null) ? remoteConfig.getLong("android_min_version") : 1L;
    }

    public long getNativeReset() {
        return (remoteConfig != null) ? remoteConfig.getLong("native_reset") : 0L;
    }

    public long getOtpTimer() {
        return (remoteConfig != null) ? remoteConfig.getLong("otp_timer") : 30000L;
    }

    /**
     * whether to add promo on top or bottom, 1 for top 0 for bottom
     *
     * @return 1 for top, 0 for bottom
     */
    public long getAddPromoTop() {
        return (remoteConfig != null) ? remoteConfig.getLong("android_add_promo_top") : 1;
    }

    /**
     * get similar products nomenclature
     *
     * @return nomenclature
     */
    public String getSimilarProductsNomenclature() {
        return (remoteConfig != null) ? remoteConfig.getString("similar_products_nomenclature") : null;
    }

    /**
     * get size style nomenclature
     *
     * @return nomenclature
     */
    public String getSizeStyle() {
        return (remoteConfig != null) ? remoteConfig.getString("size_style") : null;
    }

    /**
     * get the slow api response time
     *
     * @return slow api response time in ms
     */
    public long getSlowApiResponseTime() {
        // Fallback before init: 4000 ms.
        return (remoteConfig != null) ? remoteConfig.getLong("slow_api_response_time") : 4000L;
    }

    /**
     * get the social login or not
     *
     * @return social login or not
     */
    public long getSocialLogin() {
        return (remoteConfig != null) ? remoteConfig.getLong("social_login") : 0L;
    }

    /**
     * get how a registered mobile number signs in ("otp" or by password)
     *
     * @return the login mode, empty when not set
     */
    public String getLoginMode() {
        // Unlike the other string getters, this returns "" rather than null before init.
        return (remoteConfig != null) ? remoteConfig.getString("login_mode") : "";
    }

    /**
     * get the sproxil detail
     *
     * @return sproxil detail or null
     */
    public String getSproxilDetail() {
        return (remoteConfig != null) ? remoteConfig.getString("sproxil_detail") : null;
    }

    /**
     * get the view transactions
     *
     * @return view transactions on not
     */
    public boolean getViewTransactions() {
        return (remoteConfig != null) && remoteConfig.getBoolean("view_transactions");
    }

    /**
     * initRemoteConfig must come first, because applyConfigSettings dereferences remoteConfig.
     */
    public void init(Context context) {
        initRemoteConfig(context);
        applyConfigSettings();
    }

    /**
     * get auto suggestion is enabled or not
     *
     * @return auto suggestion is enabled or not
     */
    public boolean isAutoSuggestionEnabled() {
        return (remoteConfig != null) && remoteConfig.getBoolean("isAutoSuggestionEnabled");
    }

    /**
     * get gender is enabled or not
     *
     * @return gender is enabled or not
     */
    public boolean isGenderEnabled() {
        return (remoteConfig != null) && remoteConfig.getBoolean("isGenderEnabled");
    }

    /**
     * get loyalty is enabled or not
     *
     * @return loyalty is enabled or not
     */
    public boolean isLoyaltyEnabled() {
        // Key names must match the console exactly, including the lowercase "l" in
        // isloyaltyEnabled.
        return (remoteConfig != null) && remoteConfig.getBoolean("isloyaltyEnabled");
    }

    /**
     * get password or otp is enabled or not
     * @return password or otp is enabled or not
     */
    public String getPasswordOrOtp(){
        return (remoteConfig != null) ? remoteConfig.getString("password_or_otp") : null;
    }

    /**
     * get SelfShip return enabled flow is enabled
     * @return SelfShipReturnFlowEnabled is enabled or not.
     */
    public boolean isSelfShipReturnFlowEnabled(){
        // The key ends in "Enable", not "Enabled".
        return (remoteConfig != null) && remoteConfig.getBoolean("isSelfShipReturnFlowEnable");
    }

    /**
     * Uses the instance of the default FirebaseApp.
     */
    public void initRemoteConfig(Context context) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public boolean isDisplayRallerelLabel() {
        return (remoteConfig != null) && remoteConfig.getBoolean("display_rallerel_label");
    }

    /**
     * get the wait time to call auto suggestion api
     *
     * @return wait time to call auto suggestion api
     */
    public long getAutoSuggestWaitTime() {
        return (remoteConfig != null) ? remoteConfig.getLong("auto_suggest_wait_time") : 1000L;

    }

    public String getCheckoutBanner() {
        return (remoteConfig != null) ? remoteConfig.getString("checkout_banner") : null;
    }

    public long getBaseSpacingLarge() {
        return (remoteConfig != null) ? remoteConfig.getLong("base_spacing_large") : 40L;

    }

    public long getBaseSpacingSmall() {
        return (remoteConfig != null) ? remoteConfig.getLong("base_spacing_small") : 24L;

    }

    public String getBrandJourney() {
        return (remoteConfig != null) ? remoteConfig.getString("brand_journey") : null;
    }

    public String getCrmEmail() {
        return (remoteConfig != null) ? remoteConfig.getString("crm_email") : null;
    }

    public String getCrmPhoneNumber() {
        return (remoteConfig != null) ? remoteConfig.getString("crm_phone_number") : null;
    }

    public String getCrmWorkingDays() {
        return (remoteConfig != null) ? remoteConfig.getString("crm_working_days") : null;
    }

    public String getCrmWorkingHours() {
        return (remoteConfig != null) ? remoteConfig.getString("crm_working_hours") : null;
    }

    public long getCacheExpiryTime() {
        return (remoteConfig != null) ? remoteConfig.getLong("cache_expiry_time") : 0L;
    }

    public long getContactusCallButton() {
        return (remoteConfig != null) ? remoteConfig.getLong("contactus_call_button") : 1;
    }

    public long getCancel() {
        return (remoteConfig != null) ? remoteConfig.getLong("cancel") : 0;
    }

    /**
     * Each call starts a thread. Because fetchConfig is synchronized, those threads fetch one at a
     * time, and the 3600 s interval limits the actual network fetches.
     */
    public synchronized void refresh() {
        fetchInBackground();
    }

    public long getDelight() {
        return (remoteConfig != null) ? remoteConfig.getLong("delight") : 1;
    }

    public String getDeveloperKey(){
        return (remoteConfig != null) ? remoteConfig.getString("developer_key") : null;
    }

    /**
     * get the filter search api limit
     *
     * @return filter search api limit
     */
    public long getFilterSearchLimit() {
        return (remoteConfig != null) ? remoteConfig.getLong("filter_search") : 0;
    }

    public String getInThisLookNomenclature() {
        return (remoteConfig != null) ? remoteConfig.getString("in_this_look_nomenclature") : null;
    }

    public String getLaunchMessageAndroid() {
        return (remoteConfig != null) ? remoteConfig.getString("launch_message_android") : null;
    }

    public boolean isSingleSize() {
        return (remoteConfig != null) && remoteConfig.getBoolean("single_size");
    }

    public String getExchangeEmail() {
        return (remoteConfig != null) ? remoteConfig.getString("exchange_email") : null;
    }
}
