package app.storage

import analytics.model.DeviceAttribute
import analytics.model.SdkInstance
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import entity.AttributeEntity
import entity.BatchEntity
import entity.DataPointEntity
import entity.InboxEntity
import entity.KeyValueEntity
import org.json.JSONObject
import storage.StorageUtils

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
        val id = cursor.getLong(0)
        val payload = StorageUtils.encryptIfEnabled(
            context, sdkInstance, cursor.getString(1)
        )
        return BatchEntity(id, JSONObject(payload))
    }

    fun cursorToDeviceAttribute(cursor: Cursor): DeviceAttribute {
        val name = cursor.getString(1)
        val value = StorageUtils.encryptIfEnabled(
            context, sdkInstance, cursor.getString(2)
        )
        return DeviceAttribute(name, value)
    }

    fun cursorToDataPoint(cursor: Cursor): DataPointEntity {
        val id = cursor.getLong(0)
        val time = cursor.getLong(1)
        val details = StorageUtils.encryptIfEnabled(
            context, sdkInstance, cursor.getString(2)
        )
        return DataPointEntity(id, time, details)
    }

    fun cursorToAttribute(cursor: Cursor): AttributeEntity {
        val name = cursor.getString(1)
        val value = StorageUtils.encryptIfEnabled(
            context, sdkInstance, cursor.getString(2)
        )
        val time = cursor.getLong(3)
        val dataType = cursor.getString(4)
        return AttributeEntity(name, value, time, dataType)
    }

    fun cursorToEntry(cursor: Cursor): KeyValueEntity {
        val id = cursor.getLong(0)
        val key = cursor.getString(1)
        val value = StorageUtils.encryptIfEnabled(
            context, sdkInstance, cursor.getString(2)
        )
        val timestamp = cursor.getLong(3)
        return KeyValueEntity(id, key, value, timestamp)
    }

    // =========================================================================
    // Entity -> ContentValues
    // =========================================================================

    fun batchToValues(batchEntity: BatchEntity): ContentValues = ContentValues().apply {
        if (batchEntity.id != -1L) {
            put("_id", batchEntity.id)
        }
        put("batch_data", StorageUtils.decryptIfEnabled(context, sdkInstance, batchEntity.payload.toString()))
    }

    fun deviceAttributeToValues(deviceAttribute: DeviceAttribute): ContentValues = ContentValues().apply {
        put("attribute_name", deviceAttribute.name)
        put("attribute_value", StorageUtils.decryptIfEnabled(
            context, sdkInstance, deviceAttribute.value
        ))
    }

    fun attributeToValues(attributeEntity: AttributeEntity): ContentValues = ContentValues().apply {
        put("name", attributeEntity.name)
        put("value", StorageUtils.decryptIfEnabled(
            context, sdkInstance, attributeEntity.value
        ))
        put("last_tracked_time", attributeEntity.lastTrackedTime)
        put("datatype", attributeEntity.datatype)
    }

    fun dataPointToValues(dataPoint: DataPointEntity): ContentValues = ContentValues().apply {
        if (dataPoint.id != -1L) {
            put("_id", dataPoint.id)
        }
        put("gtime", dataPoint.gtime)
        put("details", StorageUtils.decryptIfEnabled(
            context, sdkInstance, dataPoint.details
        ))
    }

    fun inboxToValues(inbox: InboxEntity): ContentValues = ContentValues().apply {
        if (inbox.id != -1L) {
            put("_id", inbox.id)
        }
        put("msg", StorageUtils.decryptIfEnabled(context, sdkInstance, inbox.msg))
        put("gtime", inbox.gtime)
        put("msgclicked", inbox.msgClicked)
        put("msgttl", inbox.msgTtl)
        put("msg_tag", inbox.msgTag)
        put("campaign_id", inbox.campaignId)
    }

    fun entryToValues(entry: KeyValueEntity): ContentValues = ContentValues().apply {
        if (entry.id != -1L) {
            put("_id", entry.id)
        }
        put("key", entry.key)
        put("value", StorageUtils.decryptIfEnabled(context, sdkInstance, entry.value))
        put("timestamp", entry.timestamp)
    }
}
