/*
 * Routes log calls either through a global adapter set seeded with DefaultLogAdapter, reached via
 * the companion's log and debug, or through an instance with its own tag, sub-tag and adapters
 * made by createLogger. Both take the message as a lambda and default to level 5.
 */
package app.logging

import java.util.Collections

class Logger private constructor(
    private val tag: String,
    private val subTag: String,
    private val adapters: Set<LogAdapter>
) {

    companion object {

        private val globalLogger = LogAdapterSet()

        init {
            globalLogger.addAdapter(DefaultLogAdapter())
        }


        fun createLogger(tag: String, subTag: String, adapters: Set<LogAdapter>): Logger {
            return Logger(tag, subTag, adapters)
        }

        fun log(level: Int = 5, throwable: Throwable? = null, message: () -> String) {
            globalLogger.log(level, throwable, message)
        }

        fun debug(message: () -> String) {
            log(message = message)
        }
    }

    private val synchronizedAdapters: MutableSet<LogAdapter> =
        Collections.synchronizedSet(LinkedHashSet())

    init {
        // Copies the adapters, so later changes to the passed set do not reach this logger.
        synchronizedAdapters.addAll(adapters)
    }

    fun addAdapter(adapter: LogAdapter) {
        try {
            synchronizedAdapters.add(adapter)
        } catch (ignore: Exception) {
        }
    }


    fun log(level: Int = 5, throwable: Throwable? = null, message: () -> String) {
        try {
            // Iterating a synchronized set needs an explicit lock on it; without it a concurrent
            // addAdapter could make forEach throw.
            synchronized(synchronizedAdapters) {
                synchronizedAdapters.forEach {
                    if (it.isLoggable(level)) {
                        it.log(level, tag, subTag, message(), throwable)
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }

    fun debug(message: () -> String) {
        log(message = message)
    }
}
