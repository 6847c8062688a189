package push

/**
 * Tells the SDK's push messages (sent from MoEngage, `push_from` = `moengage`) from the app's own.
 */
class PushPayloadChecker private constructor() {

    /**
     * A missing "push_from" gives false, and the match is case-sensitive.
     */
    fun isSupportedPayload(payload: Map<String, String>): Boolean = "moengage" == payload["push_from"]

    companion object {

        private val instance = PushPayloadChecker()

        @JvmStatic
        fun getInstance(): PushPayloadChecker = instance
    }
}
