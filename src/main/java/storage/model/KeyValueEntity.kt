/*
 * Holds one stored key-value row together with its id and timestamp.
 */
package storage.model

internal class KeyValueEntity(
    val id: Long,
    val key: String,
    val value: String,
    val timestamp: Long
)
