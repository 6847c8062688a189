package analytics.model

/**
 * Represents data type of an attribute.
 */
enum class AttributeType {
    /**
     * Represents any type of attribute.
     */
    GENERAL,

    /**
     * Represents only the timestamp value.
     */
    TIMESTAMP,

    /**
     * Represents only the location value.
     */
    LOCATION,

    /**
     * Represents device specific value.
     */
    DEVICE
}
