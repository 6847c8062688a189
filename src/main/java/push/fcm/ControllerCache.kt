/*
 * Keeps one FcmTokenController and one DelegatingTokenRepository for each SDK instance id, and
 * creates each one the first time it is requested. Both getters first read the map without a lock.
 * On a miss they check again and create the object while holding a lock on the ControllerCache
 * class, so concurrent first calls for the same id get the same object.
 */
package push.fcm

import analytics.model.SdkInstance
import android.content.Context
import tokenrepo.DelegatingTokenRepository
import tokenrepo.SdkTokenRepository

internal object ControllerCache {

    private val handlers = mutableMapOf<String, DelegatingTokenRepository>()
    private val controllers = mutableMapOf<String, FcmTokenController>()

    fun getController(sdkInstance: SdkInstance): FcmTokenController {
        var controller = controllers[sdkInstance.instanceMeta.instanceId]
        if (controller == null) {
            synchronized(ControllerCache::class.java) {
                controller = controllers[sdkInstance.instanceMeta.instanceId]
                if (controller == null) {
                    controller = FcmTokenController(sdkInstance)
                }
                controllers[sdkInstance.instanceMeta.instanceId] = controller!!
            }
        }
        return controller!!
    }

    fun getDataHandler(context: Context, sdkInstance: SdkInstance): DelegatingTokenRepository {
        var handler = handlers[sdkInstance.instanceMeta.instanceId]
        if (handler == null) {
            synchronized(ControllerCache::class.java) {
                handler = handlers[sdkInstance.instanceMeta.instanceId]
                if (handler == null) {
                    // Wraps an SdkTokenRepository built with the given context. Later calls for
                    // the same id reuse this handler and ignore their own context.
                    handler = DelegatingTokenRepository(SdkTokenRepository(context,  sdkInstance))
                }
                handlers[sdkInstance.instanceMeta.instanceId] = handler!!
            }
        }
        return handler!!
    }


}
