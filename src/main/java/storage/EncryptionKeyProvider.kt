package storage

import analytics.model.SdkInstance
import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * The storage encryption key of an SDK instance: made at random on first use and kept in the SDK's common
 * preferences.
 */
class EncryptionKeyProvider {

    fun getKey(context: Context, sdkInstance: SdkInstance): String {
        val preferences = getCommonPreferences(context)
        val name = "storage_key_" + sdkInstance.instanceMeta.instanceId
        // Read and create under one class-wide lock, so two threads can't make different keys for
        // one instance.
        synchronized(EncryptionKeyProvider::class.java) {
            preferences.getString(name, null)?.let { return it }
            // 32 random bytes give 44 Base64 characters.
            val key = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
            // commit, not apply: the key is on disk before it is returned.
            preferences.edit().putString(name, key).commit()
            return key
        }
    }
}
