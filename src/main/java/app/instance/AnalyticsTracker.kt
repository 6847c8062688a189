package app.instance

import a5.UserPrefs
import analytics.model.SdkStatus
import analytics.bridge.AttributeBuilder
import android.content.Context

class AnalyticsTracker {
    private val appContext: Context

    // Static singleton instance
    companion object Factory {
        // Singleton instance variable
        private var instance: AnalyticsTracker? = null

        // Get the singleton instance or create it if it doesn't exist
        @JvmStatic
        fun from(context: Context): AnalyticsTracker {
            // The first read skips locking once the instance exists. The second read, inside the
            // lock, stops two racing callers from each creating one.
            return instance ?: synchronized(this) {
                instance ?: AnalyticsTracker(context).also { instance = it }
            }
        }
    }

    // Private constructor to prevent direct instantiation
    private constructor(context: Context) {
        // Only the application context is kept, so the singleton never holds an Activity alive.
        appContext = context.applicationContext // Store the application context
    }


    fun trackStatus(status: SdkStatus) {
        UserPrefs.saveStatus(appContext, status)
    }

    fun trackEvent(eventName: String, properties: AttributeBuilder) {
        UserPrefs.trackEvent(appContext, eventName, properties)
    }

}
