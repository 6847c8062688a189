package core

import analytics.model.SdkInstance
import android.content.Context
import push.fcm.FcmModuleManager
import push.fcm.TokenRegistrationHandler

/**
 * Starts the push side of an initialised SDK instance: registers the FCM module and asks Firebase for the token.
 */
class SdkInitializer(private val sdkInstance: SdkInstance) {

    /**
     * Nothing here guards against repeated calls: each call initialises the module and asks for a
     * token again.
     */
    fun initialize(context: Context) {
        sdkInstance.logger.log { "Core_SdkInitializer initialize() : " }
        FcmModuleManager.initialiseModule()
        TokenRegistrationHandler.registerForPush(context)
    }
}
