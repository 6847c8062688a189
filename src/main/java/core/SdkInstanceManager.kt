package core

import analytics.model.SdkInstance

/**
 * The initialised SDK instances, by app id. The SDK's initialisation adds each instance it creates; there is one
 * default instance, the last one initialised as default.
 */
object SdkInstanceManager {

    private val instances: MutableMap<String, SdkInstance> = LinkedHashMap()

    fun addInstance(sdkInstance: SdkInstance) {
        synchronized(instances) {
            // A new default drops any earlier default, so at most one default is kept; an instance
            // with the same id replaces the old one.
            if (sdkInstance.instanceMeta.isDefault) instances.values.removeAll { it.instanceMeta.isDefault }
            instances[sdkInstance.instanceMeta.instanceId] = sdkInstance
        }
    }

    /**
     * Returns a copy in insertion order; changes to it do not reach the manager.
     */
    fun getInstances(): MutableMap<String, SdkInstance> = synchronized(instances) { LinkedHashMap(instances) }

    fun getDefaultInstance(): SdkInstance? =
        synchronized(instances) { instances.values.firstOrNull { it.instanceMeta.isDefault } }

    fun getInstanceForAppId(appId: String): SdkInstance? = synchronized(instances) { instances[appId] }
}
