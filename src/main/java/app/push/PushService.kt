/*
 * Lists the three push services a token can come from.
 */
package app.push

enum class PushService {
    FCM, PUSH_KIT, MI_PUSH
}
