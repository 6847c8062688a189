package dbutils

/**
 * Column lists of the SDK's tables, in the order the entity mappers read them.
 */
object DbProjectionUtils {

    /**
     * Keep this order; the entity mappers read the columns in it.
     */
    fun keyValueStoreProjection(): Array<String> = arrayOf("_id", "key", "value", "timestamp")
}
