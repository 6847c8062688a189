package analytics.bridge

import android.content.Context
import core.LogStorage
import core.SdkInitializer
import core.SdkInstanceManager

/**
 * Bridge helper for SDK bootstrapping operations.
 *
 * Provides methods for initializing the SDK and checking per-app SDK enabled state.
 */
object SdkBootstrap {

    fun initializeSdk(context: Context) {
        // Initialization is skipped, not failed, when no default instance exists.
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
                ?: return
        SdkInitializer(sdkInstance).initialize(context)
    }

    /**
     * Checks if the SDK is enabled for a specific app ID.
     */
    fun isSdkEnabledForApp(appId: String): Boolean {
        // An unknown app id reports disabled rather than throwing.
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
                ?: return false
        return LogStorage.getRepository(sdkInstance).getSdkStatus().isEnabled
    }
}
