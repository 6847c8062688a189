/*
 * Module object that registers itself with ModuleRegistry on first access. When the app goes to
 * the background it flushes every added BatchLogAdapter, so batches below 30 entries still get
 * stored.
 */
package app.logging

import android.content.Context
import app.module.ModuleRegistry
import app.module.SdkModule

object LogManager : SdkModule {
    init {
        ModuleRegistry.registerModule(this)
    }

    private val adapters: MutableSet<BatchLogAdapter> = LinkedHashSet()

    override fun onAppBackground(context: Context) {
        try {
            adapters.forEach {
                it.flushLogs()
            }
        } catch (e: Exception) {
            Logger.log(1, e) { "Core_LogManager onAppBackground() : " }
        }
    }

    internal fun addAdapter(adapter: BatchLogAdapter) {
        adapters.add(adapter)
    }
}
