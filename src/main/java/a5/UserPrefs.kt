/*
 * Writes user attributes and event records into the SharedPreferences file of an SDK instance. The
 * file name comes from the instance meta. Every write first passes enabledInstance, which reads
 * the stored SDK status of the instance. Attribute setters always target the default instance,
 * while trackEvent resolves its instance by app id. The companion's trackEvent passes the default
 * instance's id, so both paths reach the same file. Events pile up as one JSON array under
 * data_points. saveStatus writes the status that enabledInstance later reads, so saving a disabled
 * status stops all later writes.
 */
package a5

import analytics.bridge.AttributeBuilder
import analytics.model.SdkInstance
import analytics.model.SdkStatus
import android.content.Context
import core.LogStorage
import core.SdkInstanceManager
import org.json.JSONArray
import org.json.JSONObject
import storage.getPreferencesName
import storage.getSharedPreferences
import utils.Clock

/**
 * The analytics side of the SDK: user attributes, tracked events and the SDK status of the default instance.
 * What is tracked is kept in the instance's preferences until the SDK uploads it (the upload is not part of this
 * app); nothing is kept while the SDK is not initialised or its status is disabled.
 */
class UserPrefs private constructor() {

    fun setEncodedEmail(context: Context, value: String?) {
        setUserAttribute(context, "USER_ATTRIBUTE_ENCODED_EMAIL", value)
    }

    fun setEmail(context: Context, value: String?) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_EMAIL", value)
    }

    fun setPhoneNumber(context: Context, value: String?) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_MOBILE", value)
    }

    fun setFullName(context: Context, value: String?) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_NAME", value)
    }

    fun trackEvent(context: Context, eventName: String, properties: AttributeBuilder, appId: String) {
        // Returns without recording when no instance is registered for appId or its status is
        // disabled.
        val sdkInstance = enabledInstance(SdkInstanceManager.getInstanceForAppId(appId)) ?: return
        val preferences = getSharedPreferences(context, getPreferencesName(sdkInstance.instanceMeta))
        // The read, append and write of the array run under the lock on this object, so two
        // concurrent calls cannot read the same array and lose one event.
        synchronized(this) {
            // A missing key reads as an empty JSON array, so the first event starts a new array.
            // After two events the stored text is a two-element array of objects with event,
            // payload and time.
            val dataPoints = JSONArray(preferences.getString("data_points", "[]"))
            dataPoints.put(
                JSONObject().put("event", eventName).put("payload", properties.attributes.send())
                    .put("time", Clock.currentMillis())
            )
            preferences.edit().putString("data_points", dataPoints.toString()).apply()
        }
    }

    private fun setUserAttribute(context: Context, name: String, value: String?) {
        // A null value is ignored rather than clearing the stored attribute.
        if (value == null) return
        val sdkInstance = enabledInstance(SdkInstanceManager.getDefaultInstance()) ?: return
        getSharedPreferences(context, getPreferencesName(sdkInstance.instanceMeta)).edit().putString(name, value).apply()
    }

    private fun enabledInstance(sdkInstance: SdkInstance?): SdkInstance? {
        // Null covers both a missing instance and a disabled status, so callers can simply end
        // with ?: return.
        if (sdkInstance == null || !LogStorage.getRepository(sdkInstance).getSdkStatus().isEnabled) return null
        return sdkInstance
    }

    companion object {

        @JvmField
        val PrefsStore = UserPrefs()

        fun saveStatus(context: Context, status: SdkStatus) {
            // Without a default instance the status is not saved; context plays no part in the
            // write.
            val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
            LogStorage.getRepository(sdkInstance).saveSdkStatus(status)
        }

        fun trackEvent(context: Context, eventName: String, properties: AttributeBuilder) {
            val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
            // The instance id serves as the app id for the lookup inside the member trackEvent.
            PrefsStore.trackEvent(context, eventName, properties, sdkInstance.instanceMeta.instanceId)
        }
    }
}
