/*
 * Decides whether the SDK configuration needs refreshing by comparing the current time with
 * serviceComponent.configVal, used as an expiry timestamp in milliseconds. Once that time has
 * passed, a start event is tracked and ConfigSyncTask.sync runs with a SdkConfigSyncCallback
 * holding the factory and the service component. Otherwise a not-required event records the
 * current, expiry and last-update times. An exception while tracking is logged and does not stop
 * the sync.
 */
package network

import app.request.ServiceComponent
import app.upi.payment.EventTracker
import app.upi.payment.SdkLogger
import payment.sdk.PhonePeSdkHelper
import java.util.Date

object SdkConfigSync {

    fun refreshSdkConfig() {
        val sdkComponent = PhonePeSdkHelper.requireFactory()
        val serviceComponent = sdkComponent.get(ServiceComponent::class.java)

        // Equal times count as still valid: with configVal 1000 and a current time of 1000, the
        // else branch runs.
        if (System.currentTimeMillis() > serviceComponent.configVal) {

            try {
                val eventName = "SDK_SYNC_CONFIG_STARTED"
                val task =
                    PhonePeSdkHelper.requireFactory()
                        .get(EventTracker::class.java)
                task.track(task.createEvent(eventName))
            } catch (e: Exception) {
                SdkLogger.error(
                    "EventDebug",
                    "error in send event",
                    e
                )
            }

            SdkLogger.info("checkAvailability", "Starting syncSDKConfig call")
            val syncUtility = sdkComponent.get(ConfigSyncTask::class.java)
            syncUtility.sync(
                SdkConfigSyncCallback(
                    sdkComponent,
                    serviceComponent
                )
            )

        }else{
            SdkLogger.info(
                "PhonePe",
                "SDK Config refresh not required")
            val currentTimeMillis = System.currentTimeMillis()

            val configValDateStr = Date(serviceComponent.configVal)

            // configValFor is treated as the validity length, so an expiry of 10000 with a
            // configValFor of 3000 gives a last update of 7000.
            val lastupdateTime = serviceComponent.configVal - serviceComponent.configValFor

            val lastupdateTimeString = Date(lastupdateTime)

            val map = mapOf<String, Any>(
                "currentTimeStr" to Date(currentTimeMillis),
                "expiresAtStr" to configValDateStr,
                "lastUpdateTimeStr" to lastupdateTimeString
            )

            try {
                val eventName = "SDK_SYNC_CONFIG_NOT_REQUIRED"
                val task =
                    PhonePeSdkHelper.requireFactory()
                        .get(EventTracker::class.java)
                var event = task.createEvent(eventName)
                // Each map entry becomes an event property under its key, and the Date values are
                // passed as they are.
                for (key in map.keys) {
                    event.put(key, map[key])
                }
                task.track(event)

            } catch (e: Exception) {
                SdkLogger.error(
                    "EventDebug",
                    "error in send event",
                    e
                )
            }

        }
    }

}
