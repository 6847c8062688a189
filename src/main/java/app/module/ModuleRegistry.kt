/*
 * Keeps registered modules in insertion order without duplicates, with the lock on the set itself.
 */
package app.module

/**
 * The SDK's registered modules.
 */
object ModuleRegistry {

    private val modules = LinkedHashSet<SdkModule>()

    fun registerModule(module: SdkModule) {
        synchronized(modules) { modules.add(module) }
    }
}
