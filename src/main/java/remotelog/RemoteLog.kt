/*
 * A remote log entry holding its type, a time string and a message.
 */
package remotelog

class RemoteLog(val logType: String, val time: String, val remoteMessage: RemoteMessage2)
