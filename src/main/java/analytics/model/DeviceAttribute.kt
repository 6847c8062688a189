package analytics.model

/**
 * An attribute of the device (a name and its text value).
 */
class DeviceAttribute(val name: String, val value: String)
