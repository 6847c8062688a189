package app.push

internal enum class PushService {
    FCM, PUSH_KIT, MI_PUSH
}
