package analytics.model

/**
 * Data type of a cached user attribute's value.
 */
enum class DataType {
    /**
     * STRING is the only constant, so every cached attribute value is text.
     */
    STRING
}
