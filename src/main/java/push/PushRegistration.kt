package push

import android.content.Context
import app.core.PreferenceHelper
import app.logging.Logger
import app.utils.DeviceUtils
import core.SdkInstanceManager
import region.Region

/**
 * Registers the app with Mi (Xiaomi) push. Only Xiaomi devices use it; the registration is kept in the default
 * SDK instance, which then accepts the Mi push token (app.push.mi.MiPushController).
 */
class PushRegistration {

    companion object {

        fun register(context: Context, appKey: String, appId: String, region: Region) {
            // Matched exactly, so a manufacturer reported in another case counts as not Xiaomi.
            if ("Xiaomi" != DeviceUtils.manufacturer) {
                Logger.log(3) { "MiPush_PushRegistration register() : Not a Xiaomi device, Mi push not used." }
                return
            }
            // Without a default instance, nothing is stored and nothing is logged.
            val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
            PreferenceHelper.storeValue(context, sdkInstance, "mi_push_app_id", appId)
            PreferenceHelper.storeValue(context, sdkInstance, "mi_push_app_key", appKey)
            // The region is stored by its enum name, e.g. "India".
            PreferenceHelper.storeValue(context, sdkInstance, "mi_push_region", region.name)
        }
    }
}
