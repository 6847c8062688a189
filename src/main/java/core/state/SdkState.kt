package core.state

import core.LogStorage
import core.SdkInstanceManager

/**
 * Global state of the SDK: it is enabled once its default instance is initialised and that instance's status is
 * enabled; it logs to the console when that instance's log configuration says so.
 */
object SdkState {

    fun isSdkEnabled(): Boolean {
        // With no default instance yet, the SDK counts as disabled.
        val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return false
        return LogStorage.getRepository(sdkInstance).getSdkStatus().isEnabled
    }

    fun isEnabled(): Boolean = isSdkEnabled()

    /**
     * False when the default instance, its config or its log config is missing.
     */
    fun isLogEnabled(): Boolean = SdkInstanceManager.getDefaultInstance()?.initConfig?.logConfig?.isConsoleEnabled == true
}
