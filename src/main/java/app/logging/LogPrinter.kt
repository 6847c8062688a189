/*
 * Writes log lines to android.util.Log. printLog prefixes the sub-tag, picks the Log call by level
 * and splits debug and verbose output into 4000-character pieces. getStackTraceString renders a
 * throwable as text.
 */
package app.logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

internal object LogPrinter {

    fun getStackTraceString(t: Throwable?): String {
        if (t == null) {
            return ""
        }
        // No stack trace when any cause is an UnknownHostException
        var temp: Throwable? = t
        // Walks the whole cause chain, so a host-lookup failure wrapped in another exception still
        // yields an empty trace.
        while (temp != null) {
            if (temp is UnknownHostException) {
                return ""
            }
            temp = temp.cause
        }
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }


    // Prints the message in chunks of 4000 characters
    private fun printDebugChunks(tag: String, message: String) {
        // Recursive: a 9500-character message prints 4000, 4000, then 1500.
        if (message.length > 4000) {
            val chunk = message.substring(0, 4000)
            Log.d(tag, chunk)
            printDebugChunks(tag, message.substring(4000))
        } else {
            Log.d(tag, message)
        }
    }


    // Prints the message in chunks of 4000 characters
    private fun printVerboseChunks(tag: String, message: String) {
        if (message.length > 4000) {
            val chunk = message.substring(0, 4000)
            Log.v(tag, chunk)
            printVerboseChunks(tag, message.substring(4000))
        } else {
            Log.v(tag, message)
        }
    }

    fun printLog(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {

        val msg = if (subTag.isNotBlank()) {
            "$subTag $message"
        } else {
            message
        }

        // Tests the raw message, so a blank message is dropped even with a sub-tag.
        if (message.isBlank()) {
            return
        }
        // Level 0 and levels above 5 print nothing, and only errors attach the throwable.
        when (level) {
            1 -> if (throwable != null) Log.e(tag, msg, throwable) else Log.e(tag, msg)
            2 -> Log.w(tag, msg)
            3 -> Log.i(tag, msg)
            4 -> printDebugChunks(tag, msg)
            5 -> printVerboseChunks(tag, msg)
        }
    }
}
