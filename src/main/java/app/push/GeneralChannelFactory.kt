/*
 * Builds the default "general" notification channel for an SDK instance, taking only its sound
 * file from the instance's notification configuration.
 */
package app.push

import analytics.model.SdkInstance

internal object GeneralChannelFactory {

    @JvmStatic
    fun createGeneralChannel(sdkInstance: SdkInstance): GeneralChannel {
        // The configured tone becomes soundFile, while defaultPayloadChannelSoundFile stays empty.
        val defaultPayloadChannel = sdkInstance.initConfig.pushConfig.notificationConfig.tone
        return GeneralChannel(
            id = "general",
            autoDismiss = false,
            shouldShowLights = false,
            shouldVibrate = false,
            shouldShowBadges = false,
            shouldShowSound = true,
            importance = -1L,
            soundFile = defaultPayloadChannel,
            defaultPayloadChannelSoundFile = "",
            bypassDnd = false
        )
    }
}
