/*
 * Reads the device's Android ID through an application context that is resolved lazily from
 * SdkStore once init() has stored a configuration.
 */
package app.upi.payment

import android.content.Context
import android.provider.Settings
import sdkcore.FactoryResult
import sdkcore.SdkStore

class DeviceIdProvider : FactoryResult {
    @JvmField
    var sdkConfig: SdkStore? = null

    fun getAndroidId(): String =
        Settings.Secure.getString(context.value?.contentResolver, "android_id")

    // The application context is only available once init() has supplied the store.
    @JvmField
    val context: Lazy<Context?> = lazy {
        // Computed once on first read, so a read before init() keeps null from then on.
        if (sdkConfig == null) null else SdkStore.appContext
    }

    override fun isCachingAllowed(): Boolean = true

    override fun init(sdkConfig: SdkStore?, listener: SdkStore.SdkResultListener?) {
        this.sdkConfig = sdkConfig
    }
}
