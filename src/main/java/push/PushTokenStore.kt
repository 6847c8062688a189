package push

import android.content.Context
import push.fcm.TokenRegistrationHandler

/**
 * Entry point of the app's FCM token into the SDK: a new token replaces the one each push-enabled SDK instance
 * holds.
 */
class PushTokenStore private constructor() {

    /**
     * Passes the token on to TokenRegistrationHandler; nothing is removed here.
     */
    fun clearToken(context: Context, token: String) {
        TokenRegistrationHandler.processPushToken(context, token)
    }

    companion object {

        private val instance = PushTokenStore()

        @JvmStatic
        fun getInstance(): PushTokenStore = instance
    }
}
