/*
 * Converts between SQLite cursor rows and the storage model objects in both directions, reading
 * columns by fixed position and writing ContentValues by column name. Each free-text field (batch
 * payload, attribute value, data point details, inbox message, stored value) is passed through
 * decryptIfEnabled on read and encryptIfEnabled on write, using the Context and SdkInstance the
 * mapper holds. Rows therefore have to be read with the same instance settings that wrote them.
 * The cursor methods expect the cursor to be positioned on a row already, and the write methods
 * leave out "_id" when an entity's id is -1.
 */
package app.storage

import analytics.model.DeviceAttribute
import analytics.model.SdkInstance
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import storage.model.AttributeEntity
import storage.model.BatchEntity
import storage.model.DataPointEntity
import storage.model.InboxEntity
import storage.model.KeyValueEntity
import org.json.JSONObject
import storage.decryptIfEnabled
import storage.encryptIfEnabled

/**
 * Utility for mapping between database rows and entity objects.
 */
internal class EntityMapper(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    // =========================================================================
    // Cursor -> Entity
    // =========================================================================

    fun cursorToBatch(cursor: Cursor): BatchEntity {
        // Column indexes are positional, so they depend on the order of the query's projection: 0
        // is the id and 1 is the stored payload.
        val id = cursor.getLong(0)
        val payload = decryptIfEnabled(
            context, sdkInstance, cursor.getString(1)
        )
        // JSONObject throws JSONException if the decrypted text is not valid JSON, and nothing
        // here catches it, so the exception reaches the caller.
        return BatchEntity(id, JSONObject(payload))
    }

    fun cursorToDeviceAttribute(cursor: Cursor): DeviceAttribute {
        // Column 0 is skipped here: the name is at 1 and the possibly encrypted value is at 2.
        val name = cursor.getString(1)
        val value = decryptIfEnabled(
            context, sdkInstance, cursor.getString(2)
        )
        return DeviceAttribute(name, value)
    }

    fun cursorToDataPoint(cursor: Cursor): DataPointEntity {
        val id = cursor.getLong(0)
        val time = cursor.getLong(1)
        val details = decryptIfEnabled(
            context, sdkInstance, cursor.getString(2)
        )
        return DataPointEntity(id, time, details)
    }

    fun cursorToAttribute(cursor: Cursor): AttributeEntity {
        val name = cursor.getString(1)
        val value = decryptIfEnabled(
            context, sdkInstance, cursor.getString(2)
        )
        // Only the value column goes through decryption; the time at 3 and the data type at 4 are
        // read as stored.
        val time = cursor.getLong(3)
        val dataType = cursor.getString(4)
        return AttributeEntity(name, value, time, dataType)
    }

    fun cursorToEntry(cursor: Cursor): KeyValueEntity {
        // Unlike the attribute mappers, this one reads the id at column 0, so KeyValueStore can
        // keep the same id when it rewrites an entry.
        val id = cursor.getLong(0)
        val key = cursor.getString(1)
        val value = decryptIfEnabled(
            context, sdkInstance, cursor.getString(2)
        )
        val timestamp = cursor.getLong(3)
        return KeyValueEntity(id, key, value, timestamp)
    }

    // =========================================================================
    // Entity -> ContentValues
    // =========================================================================

    fun batchToValues(batchEntity: BatchEntity): ContentValues = ContentValues().apply {
        // An id of -1 marks an entity that has no row yet, so, for example, BatchEntity(-1,
        // payload) yields only a batch_data value.
        if (batchEntity.id != -1L) {
            put("_id", batchEntity.id)
        }
        // The JSON payload is serialized to a string before encryption, which cursorToBatch
        // reverses with decryptIfEnabled and JSONObject.
        put("batch_data", encryptIfEnabled(context, sdkInstance, batchEntity.payload.toString()))
    }

    fun deviceAttributeToValues(deviceAttribute: DeviceAttribute): ContentValues = ContentValues().apply {
        // No _id is written, because DeviceAttribute carries only a name and a value.
        put("attribute_name", deviceAttribute.name)
        put("attribute_value", encryptIfEnabled(
            context, sdkInstance, deviceAttribute.value
        ))
    }

    fun attributeToValues(attributeEntity: AttributeEntity): ContentValues = ContentValues().apply {
        put("name", attributeEntity.name)
        put("value", encryptIfEnabled(
            context, sdkInstance, attributeEntity.value
        ))
        // The time and data type are written in plain form; only the value is encrypted.
        put("last_tracked_time", attributeEntity.lastTrackedTime)
        put("datatype", attributeEntity.datatype)
    }

    fun dataPointToValues(dataPoint: DataPointEntity): ContentValues = ContentValues().apply {
        if (dataPoint.id != -1L) {
            put("_id", dataPoint.id)
        }
        put("gtime", dataPoint.time)
        put("details", encryptIfEnabled(
            context, sdkInstance, dataPoint.details
        ))
    }

    fun inboxToValues(inbox: InboxEntity): ContentValues = ContentValues().apply {
        if (inbox.id != -1L) {
            put("_id", inbox.id)
        }
        // Only msg is encrypted; the time, clicked flag, ttl, tag and campaign id columns keep
        // their plain values.
        put("msg", encryptIfEnabled(context, sdkInstance, inbox.payload))
        put("gtime", inbox.receivedTime)
        put("msgclicked", inbox.clicked)
        put("msgttl", inbox.expiry)
        put("msg_tag", inbox.tag)
        put("campaign_id", inbox.campaignId)
    }

    fun entryToValues(entry: KeyValueEntity): ContentValues = ContentValues().apply {
        // KeyValueStore.insert passes -1, so no _id is written; update passes the id it found, so
        // _id is rewritten with the same value.
        if (entry.id != -1L) {
            put("_id", entry.id)
        }
        put("key", entry.key)
        put("value", encryptIfEnabled(context, sdkInstance, entry.value))
        put("timestamp", entry.timestamp)
    }
}
