/*
 * Records which of two token kinds have been sent, FCM and secondary.
 */
package analytics.model

data class TokenState(
    val hasSentFcmToken: Boolean,
    val hasSentSecondaryToken: Boolean,
)
