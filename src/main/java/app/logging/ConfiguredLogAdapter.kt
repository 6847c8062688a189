/*
 * Prints to the Android log when the console or the SDK is enabled, the configured level is at
 * least the requested one, and SdkState has logging enabled.
 */
package app.logging

import core.config.LogConfig
import core.state.SdkState

internal class ConfiguredLogAdapter(private val logConfig: LogConfig) : LogAdapter {

    override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
        try {
            LogPrinter.printLog(level, tag, subTag, message, throwable)
        } catch (ignore: Exception) {
        }
    }

    override fun isLoggable(level: Int): Boolean {
        return (logConfig.isConsoleEnabled || SdkState.isSdkEnabled()) &&
            logConfig.logLevel >= level &&
            SdkState.isLogEnabled()
    }
}
