/*
 * Reads the advertising ID from Google Play Services and pairs it with the limit-ad-tracking flag.
 * It returns null rather than throwing when Play Services fails or the ID can't be used.
 */
package adid

import android.content.Context
import app.logging.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

object AdvertisingIdFetcher {

    fun fetchAdvertisingInfo(context: Context): AdvertisingIdInfo? {
        try {
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context)

            // A null or empty ID falls through to the null return. The flag is stored as 1 when
            // limiting is on, else 0.
            id.id?.let {
                if (it.isNotEmpty()) {
                    return AdvertisingIdInfo(it, if (id.isLimitAdTrackingEnabled) 1 else 0)
                }
            }

        } catch (exception: GooglePlayServicesNotAvailableException) {
            Logger.log(1) { "Core_AdIdHelper getAdvertisementInfo() : Google Play Services not found." }
        } catch (exception: GooglePlayServicesRepairableException) {
            Logger.log(1) { "Core_AdIdHelper getAdvertisementInfo() : Google Play Services repairing." }
        } catch (throwable: Exception) {
            Logger.log(1, throwable) { "Core_AdIdHelper getAdvertisementInfo() : " }
        }
        return null
    }
}
