/*
 * Checks an incoming push token and sends it to the server only when it differs from the stored
 * one. passPushToken2 hands the work to sdkInstance.controller. processPushToken2 then requires
 * push to be enabled, opt-out to be off, push to be available, the token to be non-blank and the
 * manufacturer to match. Under the lock it compares, sends, stores and registers the token.
 */
package app.push.mi

import android.content.Context
import analytics.model.PushTokenType
import analytics.model.SdkInstance
import app.core.PreferenceHelper
import app.utils.DeviceUtils

class MiPushController(private val sdkInstance: SdkInstance) {

	private val tag = "MiPush_6.4.0_MiPushController"

	private val lock = Any()

	fun passPushToken2(context: Context, token: String) {
		sdkInstance.controller.submit {
			processPushToken2(context = context, controller =this, pushToken = token)
		}
	}

	/**
	 * Sends the token to the server when it differs from the stored one.
	 */
	private fun processPushToken2(
		context: Context,
		controller: MiPushController,
		pushToken: String
	) {
		try {
			val helper =
				MiPushManager.getHelper(context, sdkInstance)
			if (!helper.getIsPushEnabled()
				|| sdkInstance.initConfig.optOutState.enabled
				|| !helper.getIsMiPushAvailable()
				|| pushToken.isBlank()
			) {
				return
			}
			// On any other manufacturer the token is logged at level 2 and nothing is stored.
			if ("Xiaomi" != DeviceUtils.manufacturer) {
				sdkInstance.logger.log(
					2
				) { "${controller.tag} passPushToken() : Not a Xiaomi device, rejecting Mi token." }
			} else {
				synchronized(controller.lock) {
					sdkInstance.logger.log { "${controller.tag} processPushToken() : Token: $pushToken" }
					if (pushToken.isBlank()) {
						return
					}
					// The send comes before the store, so if sending throws, nothing is saved and
					// the same token is tried again on the next call.
					if (pushToken != helper.getPushToken()) {
						sdkInstance.logger.log { "${controller.tag} processPushToken() : Will try to send token to server. Token: $pushToken" }
						PreferenceHelper.sendTokenToServer(
							context,
							sdkInstance,
							PushTokenType.OEM_TOKEN
						)
						helper.storePushToken(pushToken)
						helper.registerService("MI_PUSH")
					} else {
						sdkInstance.logger.log { "${controller.tag} processPushToken() : Token already sent to server. Need not resend again." }
					}
				}
			}
		} catch (e: Throwable) {
			// Every failure is logged here rather than thrown to the caller, including a
			// JSONException from getIsPushEnabled.
			sdkInstance.logger.log(1, e) { "$tag processPushToken() :" }
		}
	}

}
