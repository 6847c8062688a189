package core

import analytics.model.SdkInstance

/**
 * The initialised SDK instances, by app id. The SDK's initialisation adds each instance it creates.
 */
object SdkInstanceManager {

    private val instances: MutableMap<String, SdkInstance> = LinkedHashMap()

    fun addInstance(sdkInstance: SdkInstance) {
        synchronized(instances) {
            instances[sdkInstance.instanceMeta.instanceId] = sdkInstance
        }
    }

    fun getInstances(): MutableMap<String, SdkInstance> = synchronized(instances) { LinkedHashMap(instances) }

    fun getDefaultInstance(): SdkInstance? =
        synchronized(instances) { instances.values.firstOrNull { it.instanceMeta.isDefault } }

    fun getInstanceForAppId(appId: String): SdkInstance? = synchronized(instances) { instances[appId] }
}
