package push.fcm

/**
 * Removes the leading 7-character ID block from a push token that starts with "|ID|".
 */
internal fun stripIdPrefix(token: String): String {
    if (token.isBlank() || token.startsWith("|ID|").not()) return token

    // Drops seven characters, for example "|ID|123token" becomes "token".
    return token.substring(startIndex = 7)
}
