package app.core

import analytics.model.PushTokenType
import analytics.model.SdkInstance
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import storage.getPreferencesName
import storage.getSharedPreferences

/**
 * The Mi (Xiaomi) push state of an SDK instance, kept in the instance's preferences.
 */
object PreferenceHelper {

    /**
     * Marks the instance's push token of [tokenType] for the SDK's next device sync (the sync with the SDK's
     * servers is not part of this app).
     */
    fun sendTokenToServer(context: Context, sdkInstance: SdkInstance, tokenType: PushTokenType) {
        // There is one flag per token type, keyed by the enum name, e.g.
        // token_sync_pending_OEM_TOKEN.
        preferences(context, sdkInstance).edit().putBoolean("token_sync_pending_" + tokenType.name, true).apply()
    }

    /**
     * A missing token comes back as an empty string, never null.
     */
    fun getPushDetails(context: Context, sdkInstance: SdkInstance): PushDetails =
        PushDetails(preferences(context, sdkInstance).getString("mi_push_token", null) ?: "")

    /**
     * Push is enabled while the user lets the app post notifications.
     */
    fun getPushState(context: Context, sdkInstance: SdkInstance): PushState =
        PushState(NotificationManagerCompat.from(context).areNotificationsEnabled())

    /**
     * Mi push is available once the app has registered with it (push.PushRegistration).
     */
    fun isMiPushAvailable(context: Context, sdkInstance: SdkInstance): Boolean =
        preferences(context, sdkInstance).contains("mi_push_app_id")

    fun registerService(context: Context, sdkInstance: SdkInstance, service: String) {
        // This is the same push_service key that PushUtils.setPushChannel writes, so whichever
        // runs last wins.
        preferences(context, sdkInstance).edit().putString("push_service", service).apply()
    }

    /**
     * Any key of the instance's preferences can be written, including the keys used above.
     */
    fun storeValue(context: Context, sdkInstance: SdkInstance, key: String, value: String) {
        preferences(context, sdkInstance).edit().putString(key, value).apply()
    }

    /**
     * Each instance has one preference file, named from its instance meta.
     */
    private fun preferences(context: Context, sdkInstance: SdkInstance): SharedPreferences =
        getSharedPreferences(context, getPreferencesName(sdkInstance.instanceMeta))

    class PushDetails(val pushToken: String)

    class PushState(val enabled: Boolean)
}
