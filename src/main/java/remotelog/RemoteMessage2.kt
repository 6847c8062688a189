/*
 * Remote log message text with optional details.
 */
package remotelog

class RemoteMessage2(val message: String, val details: String?)
