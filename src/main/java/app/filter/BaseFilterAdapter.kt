package app.filter

import app.push.PushToken

/**
 * Listener that the app registers to be told of each new push token.
 */
interface BaseFilterAdapter {

    /**
     * token is non-null in Kotlin, so Java callers must not pass null.
     */
    fun onTokenAvailable(token: PushToken)
}
