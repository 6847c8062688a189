/*
 * Contract for each output channel: a level filter plus a writer.
 */
package app.logging

interface LogAdapter {

    fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?)

    fun isLoggable(level: Int): Boolean
}
