/*
 * Reads and writes push values in the SharedPreferences file of an SDK instance, named from the
 * instance meta. The nested PreferenceHelper adds status, registration and lookup helpers. Every
 * write goes through apply, so writes reach disk asynchronously.
 */
package app.utils

import analytics.model.PushChannel
import analytics.model.SdkInstance
import analytics.model.SdkStatus
import android.content.Context
import android.content.SharedPreferences
import core.LogStorage
import core.SdkInstanceManager
import storage.getPreferencesName
import storage.getSharedPreferences

/**
 * The push token state of an SDK instance, kept in the instance's preferences.
 */
object PushUtils {

    fun setPushChannel(context: Context, sdkInstance: SdkInstance, channel: PushChannel) {
        // Stores the enum name, for example "FCM". app.core.PreferenceHelper.registerService
        // writes the same push_service key, so whichever call runs last wins.
        preferences(context, sdkInstance).edit().putString("push_service", channel.name).apply()
    }

    private fun preferences(context: Context, sdkInstance: SdkInstance): SharedPreferences =
        getSharedPreferences(context, getPreferencesName(sdkInstance.instanceMeta))

    object PreferenceHelper {

        // The status comes from the instance's repository, not from the preferences; context plays
        // no part.
        fun getSdkStatus(context: Context, sdkInstance: SdkInstance): SdkStatus =
            LogStorage.getRepository(sdkInstance).getSdkStatus()

        /**
         * Whether [sdkInstance] is the initialised instance of its app id.
         */
        fun isRegistered(context: Context, sdkInstance: SdkInstance): Boolean =
            SdkInstanceManager.getInstanceForAppId(sdkInstance.instanceMeta.instanceId) === sdkInstance

        // Writes under any caller-chosen key, so it can overwrite keys used elsewhere, such as
        // registration_id or push_service.
        fun saveString(context: Context, sdkInstance: SdkInstance, key: String, value: String) {
            preferences(context, sdkInstance).edit().putString(key, value).apply()
        }

        // A missing registration_id comes back as an empty string, never null.
        fun getRegistrationIdInfo(context: Context, sdkInstance: SdkInstance): RegistrationIdInfo =
            RegistrationIdInfo(preferences(context, sdkInstance).getString("registration_id", null) ?: "")
    }

    class RegistrationIdInfo(val registrationId: String)
}
