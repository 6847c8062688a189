package analytics.model

import java.util.Arrays

/**
 * Model class used to represent an attribute.
 *
 * @property name The name of the attribute.
 * @property value Represents the value of the attribute.
 *
 */
data class Attribute(
    val name: String,
    val value: Any,
    /**
     * Data type of the value.
     */
    val attributeType: AttributeType
) {

    /**
     * Arrays print identity hashes by default, so arrays are expanded to show contents, e.g. "[1,
     * 2]". Nested arrays inside Array<*> still print as identities.
     */
    private fun valueToString(): String {
        return when (value) {
            is FloatArray -> Arrays.toString(value)
            is IntArray -> Arrays.toString(value)
            is ShortArray -> Arrays.toString(value)
            is DoubleArray -> Arrays.toString(value)
            is LongArray -> Arrays.toString(value)
            is Array<*> -> Arrays.toString(value)
            else -> value.toString()
        }
    }

    /**
     * Only toString is overridden; the data-class equals still compares array values by reference.
     */
    override fun toString(): String {
        return "Attribute(name='$name', value=${valueToString()}, " +
            "attributeType=$attributeType)"
    }
}
