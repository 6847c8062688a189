package storage

import analytics.model.InstanceMeta
import analytics.model.SdkInstance
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import encryption.EncryptionConfig
import encryption.EncryptionOptions
import cipher.CipherAlgorithm
import crypto.CryptoManager
import config.StorageSecurityHandler
import java.io.File

private val TAG = "Core_StorageUtils"

/**
 * Returns SharedPreferences instance for name `pref_moe_common`
 *
 * @param context is instance of the current component.
 * @return [SharedPreferences] object for this request.
 */
fun getCommonPreferences(context: Context): SharedPreferences {
    // Not suffixed by instance, so every SDK instance shares these common preferences.
    return context.getSharedPreferences("pref_moe_common", Context.MODE_PRIVATE)
}

/**
 * Returns the database name based on the encryption config and unique identifier of the SDK
 * instance.
 */
fun getStorageName(sdkInstance: SdkInstance): String {
    // For a non-default instance "A", this yields "MOEInteractions_Encrypted_A" when encryption is
    // on and "MOEInteractions_A" when it is off.
    val shouldEncrypt = sdkInstance.initConfig.encryptionConfig.options.isEnabled
    val instanceMeta = sdkInstance.instanceMeta
    return if (shouldEncrypt) {
        getEncryptedDatabaseName(instanceMeta)
    } else {
        getDatabaseName(instanceMeta)
    }
}

/**
 * Returns the database name based on the unique identifier of the SDK instance.
 *
 * NOTE: The default database name is `MOEInteractions` and all other instance databases are
 * suffixed with their respective unique identifier.
 *
 * Ex: For SDK Instance with unique identifier as `MyInstance`, the database name will be
 * `MOEInteractions_MyInstance`.
 */
fun getDatabaseName(instanceMeta: InstanceMeta): String {
    return if (instanceMeta.isDefault) {
        "MOEInteractions"
    } else {
        "MOEInteractions_${instanceMeta.instanceId}"
    }
}

/**
 * Returns the encrypted database name based on the SDK instance's unique identifier.
 */
fun getEncryptedDatabaseName(instanceMeta: InstanceMeta): String {
    return if (instanceMeta.isDefault) {
        "MOEInteractions_Encrypted"
    } else {
        "MOEInteractions_Encrypted_${instanceMeta.instanceId}"
    }
}

/**
 * Returns the preferences name based on unique identifier of the SDK instance.
 *
 * NOTE: The default preferences name is `pref_moe` and all other instance preferences are
 * suffixed with their respective unique identifier.
 *
 * Ex: For SDK Instance with unique identifier as `MyInstance`, the preferences name will be
 * `pref_moe_MyInstance`.
 */
fun getPreferencesName(instanceMeta: InstanceMeta): String {
    return if (instanceMeta.isDefault) {
        "pref_moe"
    } else {
        "pref_moe_${instanceMeta.instanceId}"
    }
}

/**
 * Helper method to retrieve the [SharedPreferences] according to the passed name.
 */
fun getSharedPreferences(context: Context, name: String): SharedPreferences {
    return context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

/**
 * Returns **encrypted** preferences name based on the SDK instance's unique identifier.
 */
fun getEncryptedPreferencesName(instanceMeta: InstanceMeta): String {
    return if (instanceMeta.isDefault) {
        "pref_moe_encrypted"
    } else {
        "pref_moe_encrypted_${instanceMeta.instanceId}"
    }
}

/**
 * Deletes the database file named [databaseName] from the application context.
 */
fun deleteDatabaseFile(context: Context, databaseName: String) {
    context.deleteDatabase(databaseName)
}

/**
 * Deletes the shared preferences file named [name] from the application context.
 */
fun deleteSharedPreferences(context: Context, name: String) {
    // deleteSharedPreferences exists only from API 24. Below that, the editor clear empties the
    // instance the process may already hold, and deleting the XML file removes it from disk.
    if (Build.VERSION.SDK_INT >= 24) {
        context.deleteSharedPreferences(name)
    } else {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply()
        // Preferences live at dataDir/shared_prefs/<name>.xml, so "pref_moe_encrypted" maps to
        // shared_prefs/pref_moe_encrypted.xml.
        val dir = File(context.applicationInfo.dataDir, "shared_prefs")
        File(dir, "$name.xml").delete()
    }
}

/**
 * Clears the encrypted storage of this SDK instance.
 */
fun clearEncryptedStorage(context: Context, sdkInstance: SdkInstance) {
    try {
        sdkInstance.logger.log {
            "$TAG clearEncryptedStorage(): will clear storage"
        }

        // Each step has its own catch, so a failure clearing preferences does not stop the
        // database deletion.
        clearEncryptedSharedPreferences(context, sdkInstance)
        deleteEncryptedDatabase(context, sdkInstance)

        sdkInstance.logger.log {
            "$TAG clearEncryptedStorage(): completed"
        }
    } catch (t: Throwable) {
        // Failures are logged at level 1 and swallowed, so callers get no signal that storage was
        // left behind.
        sdkInstance.logger.log(
            1,
            t
        ) {
            "$TAG clearEncryptedStorage(): "
        }
    }
}

/**
 * Deletes the encrypted preferences of this SDK instance.
 */
private fun clearEncryptedSharedPreferences(context: Context, sdkInstance: SdkInstance) {
    try {
        sdkInstance.logger.log {
            "$TAG clearEncryptedSharedPreferences(): clearing shared preferences"
        }
        val name = getEncryptedPreferencesName(sdkInstance.instanceMeta)
        sdkInstance.logger.log {
            "$TAG clearEncryptedSharedPreferences(): deleting shared preferences : $name"
        }
        deleteSharedPreferences(context, name)
    } catch (t: Throwable) {
        sdkInstance.logger.log(
            1,
            t
        ) {
            "$TAG clearEncryptedSharedPreferences(): "
        }
    }
}

/**
 * Deletes the encrypted database of this SDK instance.
 */
fun deleteEncryptedDatabase(context: Context, sdkInstance: SdkInstance) {
    try {
        sdkInstance.logger.log {
            "$TAG deleteEncryptedDatabase(): deleting encrypted storage"
        }

        // The instance is rebuilt with encryption forced on, but the database name below depends
        // only on instanceMeta. The encrypted database is therefore targeted even when the
        // caller's config has encryption disabled.
        val securityHandler = StorageSecurityHandler(sdkInstance.instanceMeta.instanceId)
        securityHandler.updateConfig(EncryptionConfig(EncryptionOptions(true)))

        val securedSdkInstance = SdkInstance(
            sdkInstance.instanceMeta,
            securityHandler,
            sdkInstance.config
        )

        deleteDatabaseFile(context, getEncryptedDatabaseName(securedSdkInstance.instanceMeta))

        sdkInstance.logger.log {
            "$TAG deleteEncryptedDatabase(): completed"
        }
    } catch (t: Throwable) {
        sdkInstance.logger.log(
            1,
            t
        ) {
            "$TAG deleteEncryptedDatabase(): "
        }
    }
}

/**
 * Applies encryption to the [data] passed if encryption is enabled.
 */
fun encryptIfEnabled(context: Context, sdkInstance: SdkInstance, data: String): String {
    return if (sdkInstance.initConfig.encryptionConfig.options.isEnabled) {
        encrypt(context, sdkInstance, data)
    } else {
        data
    }
}

/**
 * Uses AES-256-GCM with a key fetched on every call. decrypt must use the same algorithm and key
 * source, or stored values cannot be read back.
 */
fun encrypt(context: Context, sdkInstance: SdkInstance, data: String): String {
    return CryptoManager.encrypt(
        algorithm = CipherAlgorithm.AES_256_GCM,
        password = EncryptionKeyProvider().getKey(context, sdkInstance).toByteArray(),
        plainText = data
    )
}

/**
 * The enabled flag is read at call time, so data written under the other setting is passed through
 * or decrypted according to the current config.
 */
fun decryptIfEnabled(context: Context, sdkInstance: SdkInstance, data: String): String {
    if (sdkInstance.initConfig.encryptionConfig.options.isEnabled) {
        return decrypt(context, sdkInstance, data)
    } else {
        return data
    }
}

fun decrypt(context: Context, sdkInstance: SdkInstance, data: String): String {
    return CryptoManager.decrypt(
        algorithm = CipherAlgorithm.AES_256_GCM,
        password = EncryptionKeyProvider().getKey(context, sdkInstance).toByteArray(),
        cipherText = data
    )
}
