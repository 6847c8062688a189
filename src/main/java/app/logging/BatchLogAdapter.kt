/*
 * Buffers log entries in memory and writes them to LogStorage in batches. log() hands each entry
 * to a private single-thread executor, where addLog appends it under a lock. On reaching 30
 * entries, flushBuffer snapshots and clears the list and sendBatch inserts the snapshot on a
 * ThreadPool task. flushLogs lets a caller push a partial batch early.
 */
package app.logging

import android.content.Context
import core.LogStorage
import core.state.ThreadPool
import remotelog.RemoteLog
import remotelog.RemoteMessage2
import utils.Clock
import analytics.model.SdkInstance
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class BatchLogAdapter(private val context: Context, private val sdkInstance: SdkInstance) : LogAdapter {

    companion object {
        /**
         * Entry count that triggers an automatic flush: the 30th added entry sends all 30 and
         * resets the count to 0.
         */
        private const val BUFFER_SIZE = 30
    }

    private var logCount = 0

    private val logs: MutableList<RemoteLog> =
        Collections.synchronizedList(mutableListOf())

    private val lock = Object()

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private fun addLog(level: Int, message: String, throwable: Throwable?) {
        synchronized(lock) {
            if (message.isBlank()) {
                return
            }
            try {
                // A level with no name in the map, such as 7, is stored as "verbose".
                val logType = LogLevels.getLevelNames()[level] ?: "verbose"

                logs.add(
                    RemoteLog(
                        logType,
                        Clock.currentTime(),
                        RemoteMessage2(message, LogPrinter.getStackTraceString(throwable))
                    )
                )
                logCount++
                if (logCount == BUFFER_SIZE) {
                    flushBuffer()
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun flushBuffer() {
        // Copies before clearing so the background insert works on its own list, untouched by
        // entries added after the clear.
        val tempLogs = logs.toList()
        logCount = 0
        logs.clear()
        sendBatch(tempLogs)
    }

    private fun sendBatch(logs: List<RemoteLog>) {
        if (logs.isEmpty()) {
            return
        }
        try {
            ThreadPool.getExecutor().submit {
                try {
                    LogStorage.getInstance(context, sdkInstance).insertLogs(logs)
                } catch (ignore: Exception) {
                }
            }
        } catch (ignore: Exception) {
        }
    }


    override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
        // Queuing keeps the caller's thread free of the lock and list work, and the single thread
        // keeps entries in submission order.
        executor.submit { addLog(level, message, throwable) }
    }

    override fun isLoggable(level: Int): Boolean {
        return sdkInstance.config.logConfig.isConsoleEnabled &&
            sdkInstance.config.logConfig.logLevel >= level
    }

    fun flushLogs() {
        flushBuffer()
    }
}
