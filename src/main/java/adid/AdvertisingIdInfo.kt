/*
 * Holds an advertising ID and its limit-ad-tracking flag as an Int, exposed read-only.
 */
package adid

class AdvertisingIdInfo(val advertisingId: String, private val limitAdTracking: Int) {
    val isLimitAdTrackingEnabled: Int
        get() = this.limitAdTracking
}
