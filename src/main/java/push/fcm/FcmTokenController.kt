/*
 * Saves a push token for one SDK instance away from the calling thread. registerToken queues work
 * on the instance's controller, which checks the repository state and the push config. It then
 * compares the token with the stored registration id under a lock held by this controller. Only
 * when they differ does it save the token, set the push channel to FCM and track a TOKEN_EVENT
 * carrying registeredBy. Errors are logged and not thrown.
 */
package push.fcm

import analytics.bridge.AttributeBuilder
import analytics.model.PushChannel
import analytics.model.SdkInstance
import android.content.Context
import a5.UserPrefs
import app.utils.PushUtils

internal class FcmTokenController(private val sdkInstance: SdkInstance) {

    private val tag = "FCM_6.4.0_FcmController"
    private val lock = Any()

    fun registerToken(context: Context, token: String, registeredBy: String) {
        sdkInstance.controller.submit { processTokenInBackground(context, this, token, registeredBy) }
    }

    private fun processTokenInBackground(context: Context, controller: FcmTokenController, token: String, registeredBy: String) {
        try {
            val repository = ControllerCache.getDataHandler(context, controller.sdkInstance)
            // Drops the token if isTokenValid() or isRegistered() returns false, if isPushEnabled
            // is false, or if the token is blank.
            if( repository.isTokenValid().not()
                || controller.sdkInstance.initConfig.pushConfig.isPushEnabled.not() || repository.isRegistered().not()
                || token.isBlank() || repository.isTokenValid().not()
            ) return
            updateToken(context, token, registeredBy)
        } catch (e: Throwable) {
            controller.sdkInstance.logger.log(1, e) { "$tag processToken() : " }
        }
    }

    private fun updateToken(context: Context, token: String, registeredBy: String) {
        if (token.isBlank()) return

        sdkInstance.logger.log {
            "$tag processToken() : Will try to process push token. Token:$token registered by: $registeredBy"
        }
        try {
            // The lock makes the compare and the save one step, so two concurrent calls on this
            // controller cannot both see the old id.
            synchronized(lock) {
                val repository = ControllerCache.getDataHandler(context, sdkInstance)
                val oldId = repository.getRegistrationId()
                // Example: a stored id "abc" and a token "abc" give updating false, so nothing is
                // saved or tracked. A repeated token does nothing.
                val updating = token != oldId
                if (updating) {
                    repository.saveToken(token)
                    PushUtils.setPushChannel(context, sdkInstance, PushChannel.FCM)
                    trackTokenEvent(registeredBy, context)
                }
                sdkInstance.logger.log {
                    "$tag processToken() oldId: = $oldId token = $token--updating[true/false]: $updating"
                }
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag processToken() : " }
        }
    }

    private fun trackTokenEvent(registeredBy: String, context: Context) {
        val attribute = AttributeBuilder().apply {
            addAttribute("registered_by", registeredBy)
            send()
        }

        UserPrefs.PrefsStore.trackEvent(context, "TOKEN_EVENT", attribute, sdkInstance.instanceMeta.instanceId)
    }

}
