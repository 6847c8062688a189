package analytics.model

/**
 * Identity of an SDK instance: the app id it was initialised with, and whether it is the default instance.
 */
class InstanceMeta(val instanceId: String, val isDefault: Boolean)
