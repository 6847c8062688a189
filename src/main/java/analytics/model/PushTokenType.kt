package analytics.model

/**
 * Kind of push token that is to be synced: OEM_TOKEN is a device maker's push token (Xiaomi's Mi push).
 */
enum class PushTokenType {
    /**
     * Its name forms the token_sync_pending_ key, so renaming it changes keys.
     */
    OEM_TOKEN
}
