package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The SDK's clock: the current time in milliseconds, or as ISO-8601 UTC text.
 */
object Clock {

    fun currentMillis(): Long = System.currentTimeMillis()

    fun currentTime(): String {
        // A new formatter on each call, as SimpleDateFormat isn't thread-safe. The 'Z' is literal
        // text, which is why the zone is set to UTC below.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(currentMillis()))
    }
}
