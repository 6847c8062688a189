/*
 * Prints to the Android log, dropping the sub-tag, whenever SdkState reports both the SDK and
 * logging enabled, whatever the level.
 */
package app.logging

import core.state.SdkState

internal class DefaultLogAdapter : LogAdapter {

    override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
        try {
            LogPrinter.printLog(level, tag, "", "$message", throwable)
        } catch (ignore: Exception) {
        }
    }

    override fun isLoggable(level: Int): Boolean {
        return SdkState.isSdkEnabled() && SdkState.isLogEnabled()
    }
}
