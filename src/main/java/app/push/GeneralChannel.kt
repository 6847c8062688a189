package app.push

/**
 * Settings of the SDK's general notification channel.
 */
class GeneralChannel(
    val id: String,
    val autoDismiss: Boolean,
    val shouldShowLights: Boolean,
    val shouldVibrate: Boolean,
    val shouldShowBadges: Boolean,
    val shouldShowSound: Boolean,
    val importance: Long,
    val soundFile: String,
    val defaultPayloadChannelSoundFile: String,
    val bypassDnd: Boolean
)
