/*
 * Registers this object once with ModuleRegistry as an SdkModule. It also forwards app-background
 * events to TokenRegistrationHandler, which then shuts down its retry scheduler.
 */
package push.fcm

import android.content.Context
import app.logging.Logger
import app.module.ModuleRegistry
import app.module.SdkModule

internal object FcmModuleManager : SdkModule {
    private var initialised = false
    private val lock = Any()

    override fun onAppBackground(context: Context) {
        Logger.log { "FCM_6.4.0_FcmModuleManager onAppBackground() : " }
        TokenRegistrationHandler.onAppBackground(context)
    }

    /**
     * Initialises the FcmModule registering our module.
     */
    internal fun initialiseModule() {
        if (initialised) return
        synchronized(lock) {
            // Checked again under the lock so that two threads that both pass the first check
            // register the module only once.
            if(initialised) return

            Logger.log { "FCM_6.4.0_FcmModuleManager initialiseModule() : Initialising FCM module" }

            ModuleRegistry.registerModule(this)
            initialised = true
        }
    }
}
