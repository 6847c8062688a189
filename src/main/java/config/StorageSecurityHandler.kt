package config

import app.config.OptOutState
import core.config.LogConfig
import encryption.EncryptionConfig
import encryption.EncryptionOptions

/**
 * Initialisation configuration of an SDK instance for the app id [appId]: logging, storage encryption, push and
 * data tracking opt-out.
 */
class StorageSecurityHandler(val appId: String) {

    /**
     * Console logging is off by default; logConfig can be replaced.
     */
    var logConfig = LogConfig(3, false)

    /**
     * Encryption is off by default; it changes only through updateConfig.
     */
    var encryptionConfig = EncryptionConfig(EncryptionOptions(false))
        private set

    /**
     * The blank tone gives the general channel the default sound; push is on.
     */
    val pushConfig = PushConfig(NotificationConfig(""), true)

    val pushModule = PushModule(ModuleConfig(true))

    val optOutState = OptOutState(false)

    fun updateConfig(encryptionConfig: EncryptionConfig) {
        this.encryptionConfig = encryptionConfig
    }
}

/**
 * Push configuration: the notification settings and whether the app uses push at all.
 */
class PushConfig(val notificationConfig: NotificationConfig, val isPushEnabled: Boolean)

/**
 * Notification settings: [tone] is the sound file of the general channel, blank for the default sound.
 */
class NotificationConfig(val tone: String)

/**
 * Configuration of the FCM push module.
 */
class PushModule(val pushConfig: ModuleConfig)

class ModuleConfig(val isEnabled: Boolean)
