package core

import analytics.model.SdkInstance
import analytics.model.SdkStatus
import android.content.Context
import remotelog.RemoteLog
import storage.getPreferencesName
import storage.getSharedPreferences

/**
 * Hands out the per-instance parts of the SDK: its repository (SDK status), its user controller and its
 * remote-log store.
 */
object LogStorage {

    /**
     * One object of each kind per instance id, created on first request and kept for the life of
     * the process; all three maps are guarded by this object's lock.
     */
    private val repositories = mutableMapOf<String, SdkRepository>()
    private val controllers = mutableMapOf<String, UserController>()
    private val logStores = mutableMapOf<String, RemoteLogStore>()

    fun getRepository(sdkInstance: SdkInstance): SdkRepository = synchronized(this) {
        repositories.getOrPut(sdkInstance.instanceMeta.instanceId) { SdkRepository() }
    }

    fun getController(sdkInstance: SdkInstance): UserController = synchronized(this) {
        controllers.getOrPut(sdkInstance.instanceMeta.instanceId) { UserController(sdkInstance) }
    }

    fun getInstance(context: Context, sdkInstance: SdkInstance): RemoteLogStore = synchronized(this) {
        logStores.getOrPut(sdkInstance.instanceMeta.instanceId) { RemoteLogStore() }
    }
}

/**
 * Holds whether the SDK instance is enabled (the app turns it off and on through its SDK status).
 */
class SdkRepository {

    /**
     * Volatile, so a status saved on one thread is seen by readers on other threads. An instance
     * starts enabled.
     */
    @Volatile
    private var sdkStatus = SdkStatus(true)

    fun getSdkStatus(): SdkStatus = sdkStatus

    fun saveSdkStatus(status: SdkStatus) {
        sdkStatus = status
    }
}

/**
 * The user side of an SDK instance.
 */
class UserController(private val sdkInstance: SdkInstance) {

    /**
     * Logs the user out of the SDK: the user's attributes and tracked events are dropped, the device's push
     * registration stays.
     */
    fun sync(context: Context, isForcedLogout: Boolean) {
        sdkInstance.logger.log { "Core_UserController sync() : logging out, forced: $isForcedLogout" }
        val preferences = getSharedPreferences(context, getPreferencesName(sdkInstance.instanceMeta))
        val editor = preferences.edit()
        // Only the user attribute keys and data_points are removed; every other key of the
        // instance's preferences stays.
        preferences.all.keys.filter { it.startsWith("USER_ATTRIBUTE_") || it == "data_points" }
            .forEach { editor.remove(it) }
        // apply writes to disk in the background; the in-memory preferences change at once.
        editor.apply()
    }
}

/**
 * Remote logs of an SDK instance waiting for upload (the SDK's log upload is not part of this app).
 */
class RemoteLogStore {

    private val logs = mutableListOf<RemoteLog>()

    fun insertLogs(remoteLogs: List<RemoteLog>) {
        // Guarded by the list's lock, so inserts from several threads do not interleave.
        synchronized(logs) { logs.addAll(remoteLogs) }
    }
}
