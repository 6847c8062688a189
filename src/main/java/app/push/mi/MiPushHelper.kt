/*
 * Wraps PreferenceHelper with a fixed context and SdkInstance. Callers can read push state and
 * store or register tokens without passing either one.
 */
package app.push.mi

import android.content.Context
import analytics.model.SdkInstance
import app.core.PreferenceHelper
import org.json.JSONException

class MiPushHelper(private val context: Context, private val sdkInstance: SdkInstance) {

	fun getPushToken(): String {
		return PreferenceHelper.getPushDetails(context, sdkInstance).pushToken
	}

	/**
	 * Throws JSONException when the push state cannot be read. MiPushController's catch-all block
	 * handles it.
	 */
	@Throws(JSONException::class)
	fun getIsPushEnabled(): Boolean {
		return PreferenceHelper.getPushState(context, sdkInstance).enabled
	}

	fun getIsMiPushAvailable(): Boolean {
		return PreferenceHelper.isMiPushAvailable(context, sdkInstance)
	}

	fun registerService(service: String) {
		PreferenceHelper.registerService(context, sdkInstance, service)
	}

	fun storePushToken(pushToken: String) {
		PreferenceHelper.storeValue(context, sdkInstance, "mi_push_token", pushToken)
	}

}
