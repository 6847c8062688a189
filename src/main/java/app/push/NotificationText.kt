/*
 * Holds a notification's title, message and summary, and prints all three in toString.
 */
package app.push

internal class NotificationText(val title: String, val message: String, val summary: String) {
    override fun toString(): String {
        return "NotificationText(title='$title', message='$message', summary='$summary')"
    }
}
