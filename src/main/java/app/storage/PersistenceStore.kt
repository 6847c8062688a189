/*
 * Declares the storage operations used elsewhere in the program: SDK state and config flags,
 * identifiers and tokens, device and user attributes, data points, batches, inbox entries, and
 * whole-database actions such as clearing, flushing and closing. Only signatures are given here.
 * The @Throws annotations make JSONException, and SdkException for getUserInfo, checked exceptions
 * for Java callers of the marked methods. Several getters return nullable types, so callers must
 * handle null as a separate result.
 */
package app.storage

import analytics.model.DeviceAttribute
import analytics.model.SdkInstance
import analytics.model.SdkMeta
import analytics.model.SdkState
import analytics.model.SdkConfig
import analytics.model.SdkStatus
import apimodel.ApiRequestConfig
import config.StorageConfig
import storage.model.AttributeEntity
import storage.model.BatchEntity
import storage.model.DataPointEntity
import storage.model.InboxEntity
import exception.SdkException
import info.StorageInfo
import org.json.JSONException
import org.json.JSONObject

interface PersistenceStore {
    fun getAttributeCount(): Int
    /**
     * buildPayload builds a JSONObject from the given state, config and instance, and it may throw
     * JSONException.
     */
    @Throws(JSONException::class)
    fun buildPayload(
        sdkState: SdkState,
        config: SdkConfig,
        instance: SdkInstance
    ): JSONObject
    /**
     * The nullable return lets a null result be told apart from an empty set.
     */
    fun getKeys(): Set<String>?
    fun setKeys(value: Set<String>)
    fun isTrackingAllowed(): Boolean
    fun removeKey(key: String)
    fun setStoredPair(key: String, value: String)

    /**
     * count is an Int, and the signature puts no bound on it.
     */
    fun deleteOldest(count: Int)
    fun flushBatches()
    fun getDatabasePath(): String

    fun closeDatabase()


    fun getSdkConfig(): SdkConfig
    fun setAppId( appId: String)
    fun getPayloadKey(): String?
    @Throws(JSONException::class)
    fun getSdkMeta(): SdkMeta
    fun setSyncEnabled(value: Boolean)
    fun setNotificationEnabled(value: Boolean)
    fun setPrivacyMode(value: Boolean)
    fun setDebugMode(value: Boolean)
    fun setLogsEnabled(value: Boolean)


    fun setFirstLaunch(value: Boolean)
    fun setDeviceToken(value: String)
    fun getSdkVersion(): String
    fun getPushToken(): String?
    fun getCurrentConfig(): StorageConfig
    fun getStorageInfo(): StorageInfo?
    fun saveStorageInfo(storageInfo: StorageInfo)
    fun clearAll()
    fun getLastTrackedTime(): Long
    fun getRegistrationId(): String?
    fun addDeviceAttribute(deviceAttribute: DeviceAttribute)
    /**
     * Returns null when no attribute is produced for the name.
     */
    fun getDeviceAttribute(name: String): DeviceAttribute?
    fun updateAttribute(attribute: AttributeEntity)
    fun removeTag(tagName: String)
    /**
     * Returns a Long, whereas insertAttribute and addDeviceAttribute return nothing.
     */
    fun insertInboxEntity(inboxEntity: InboxEntity): Long
    fun deleteInboxEntries(toDevice: Int)
    fun isMigrated(): Boolean
    @Throws(JSONException::class)
    fun getRemoteConfig(): SdkStatus
    fun getGaid(): String
    fun getSdkState(): SdkState
    fun insertDataPoint(dataPointEntity: DataPointEntity): Long
    fun insertAttribute(attributeEntity: AttributeEntity)
    fun insertBatch(batchEntity: BatchEntity): Long

    /**
     * The Int parameter toDevice is also taken by getBatches and deleteInboxEntries.
     */
    fun getDataPoints(toDevice: Int): List<DataPointEntity>
    /**
     * Returns an Int, as deleteBatch and getBatchCount do.
     */
    fun updateBatch(entity: BatchEntity): Int

    fun deleteBatch(entity: BatchEntity): Int
    fun getBatches(toDevice: Int): List<BatchEntity>
    fun getBatchCount(): Int
    fun deleteBatchById(id: Long)

    fun deleteAttribute(name: String)

    /**
     * Nullable, like getDeviceAttribute, so callers must handle an absent name.
     */
    fun getAttribute(name: String) : AttributeEntity?

    fun insertDataPoints(dataPointEntities: List<DataPointEntity>): Long

    fun resetState()
    fun isDebugMode(): Boolean
    /**
     * Declares two checked exceptions, so Java callers must handle both SdkException and
     * JSONException.
     */
    @Throws(SdkException::class, JSONException::class)
    fun getUserInfo(): ApiRequestConfig
    @Throws(JSONException::class)
    fun toJsonPayload(sdkInstance: SdkInstance): JSONObject
    
    fun isPushEnabled(): Boolean
    @Throws(JSONException::class)
    fun isRemoteConfigSynced(): Boolean
    fun deleteDataPoint(id: Long)
    fun isFirstLaunch(): Boolean
    fun getDeviceId(): String?
    fun isBatchPending(): Boolean
    fun getStoredTime(): Long

}
