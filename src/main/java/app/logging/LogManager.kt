package app.logging

import android.content.Context
import v5.ModuleRegistry
import w5.SdkModule

object LogManager : SdkModule {
    init {
        ModuleRegistry.register(this)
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
