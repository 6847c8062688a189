package storage.model

/**
 * A cached user attribute: its name, value, when it was last tracked and its data type.
 */
internal class AttributeEntity(
    val name: String,
    val value: String,
    val lastTrackedTime: Long,
    val datatype: String
)
