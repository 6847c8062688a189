package app.module

import android.content.Context

/**
 * A module of the SDK that is told when the app goes to the background.
 */
interface SdkModule {

    /**
     * Added through ModuleRegistry.registerModule, where equal modules are registered once.
     */
    fun onAppBackground(context: Context)
}
