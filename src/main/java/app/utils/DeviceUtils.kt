package app.utils

import android.os.Build

/**
 * Facts about the device the SDK runs on.
 */
object DeviceUtils {

    /**
     * Read from Build.MANUFACTURER on each access; nothing is cached.
     */
    val manufacturer: String
        get() = Build.MANUFACTURER
}
