package analytics.bridge

import analytics.model.SdkInstance
import android.content.Context
import android.os.Bundle
import core.LogStorage
import core.SdkInstanceManager

/**
 * Bridge helper for push token operations.
 */
object PushTokenHelper {

    /**
     * Reads the app id from [bundle], dropping a trailing "_DEBUG" marker if present.
     */
    fun getAppId(bundle: Bundle): String? {
        val appId = bundle.getString("moe_app_id", null)
        return if (appId != null) {
            if (!appId.endsWith("_DEBUG")) {
                appId
            } else {
                // Cuts at the first "_DEBUG", so "abc_DEBUG" gives "abc" and "x_DEBUGy_DEBUG"
                // gives "x".
                appId.substring(0, appId.indexOf("_DEBUG"))
            }
        } else {
            null
        }
    }

    /**
     * Triggers push token synchronization for the given context.
     */
    fun initializeForContext(context: Context) {
        // Returns silently when there is no default instance, so no token sync happens.
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
                ?: return
        syncPushToken(context, sdkInstance)
    }

    private fun syncPushToken(context: Context, sdkInstance: SdkInstance) {
        LogStorage.getController(sdkInstance).sync(context, false)
    }
}
