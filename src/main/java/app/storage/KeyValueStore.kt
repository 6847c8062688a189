/*
 * Keeps string values under string keys in the KEY_VALUE_STORE table and looks up rows with "key =
 * ?". put first reads the current row through getEntry, then either rewrites that row or inserts a
 * new one, stamping both with Clock.currentMillis(). Values are stored as value.toString(), and
 * EntityMapper encrypts them when encryption is enabled. Every method catches Throwable and logs
 * it at level 1 instead of throwing, so getEntry returns null both for a missing key and for a
 * failed query.
 */
package app.storage

import analytics.model.SdkInstance
import android.content.Context
import android.database.Cursor
import app.database.DbAdapter
import dbutils.DbProjectionUtils
import storage.model.KeyValueEntity
import query.QueryParams
import query.WhereClause
import utils.Clock

internal class KeyValueStore(
    private val context: Context,
    private val dbAdapter: DbAdapter,
    private val sdkInstance: SdkInstance,
) {

    private val tag = "Core_KeyValueStore"

    /**
     * The mapper is built with this store's context and instance, so its encryption settings match
     * the instance's.
     */
    private val mapper = EntityMapper(context, sdkInstance)

    fun put(key: String, value: Any) {
        try {
            val entry = getEntry(key)

            if (entry != null) {
                // Reuses the found row's id, and the value is stringified, so put("count", 5)
                // stores "5" with a fresh timestamp.
                val updatedEntry = KeyValueEntity(
                    id = entry.id,
                    key = key,
                    value = value.toString(),
                    timestamp = Clock.currentMillis()
                )
                update(updatedEntry)
            } else {
                insert(key, value)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { tag + " put() : " }
        }
    }

    private fun insert(key: String, value: Any) {
        try {
            // An id of -1 keeps _id out of the values that entryToValues builds.
            val entry = KeyValueEntity(
                id = -1,
                key = key,
                value = value.toString(),
                timestamp = Clock.currentMillis()
            )
            val contentValues =  mapper.entryToValues(entry)
            dbAdapter.insertData("KEY_VALUE_STORE", contentValues)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { tag + " insert() : " }
        }
    }

    private fun update(entry: KeyValueEntity) {
        try {
            val contentValues = mapper.entryToValues(entry)
            // Rows are matched by key rather than by id, so every row holding this key gets the
            // new values.
            val whereClause = WhereClause(
                whereClause = "key = ? ",
                whereArgs = arrayOf(entry.key)
            )
            dbAdapter.updateData(
                "KEY_VALUE_STORE",
                contentValue = contentValues,
                whereClause = whereClause
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { tag + " update() : " }
        }
    }

    fun getEntry(key: String): KeyValueEntity? {
        var cursor: Cursor? = null
        try {
            val queryParams = QueryParams(
                columns = DbProjectionUtils.keyValueStoreProjection(),
                whereClause = WhereClause(
                    whereClause = "key = ? ",
                    whereArgs = arrayOf(key)
                )
            )
            cursor = dbAdapter.queryData("KEY_VALUE_STORE", queryParams)
            // moveToFirst returns false on an empty result, which gives null; when several rows
            // match, only the first one is mapped.
            return if (cursor != null && cursor.moveToFirst()) {
                mapper.cursorToEntry(cursor)
            } else null
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { tag + " get() : " }
        } finally {
            // Runs on every path, including after the return inside try, so the cursor is always
            // closed.
            cursor?.close()
        }
        // Reached only after an exception has been caught and logged.
        return null
    }
}
