package analytics.model

/**
 * Push service through which the stored push token was obtained.
 */
enum class PushChannel {
    /**
     * Its name is the value setPushChannel stores under push_service.
     */
    FCM
}
