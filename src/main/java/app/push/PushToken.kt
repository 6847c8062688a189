/*
 * Pairs a push token with its service; only toString exposes them.
 */
package app.push

class PushToken(
    private val pushToken: String,
    private val service: PushService
) {
    override fun toString(): String {
        return "Token(pushToken='$pushToken', service=$service)"
    }
}
