package analytics.bridge

import core.state.SdkState

/**
 * Bridge helper for SDK status.
 *
 * Wraps [SdkState] to check if the core analytics SDK is enabled.
 */
object SdkStatusChecker {

    /**
     * Reads global SdkState, not the state of any single app id's instance.
     */
    fun isSdkEnabled(): Boolean {
        return SdkState.isSdkEnabled()
    }
}
