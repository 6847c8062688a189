package controller

import app.logging.Logger
import core.state.ThreadPool

/**
 * Runs the background work of an SDK instance on the SDK's thread, off the calling thread.
 */
class DataController(private val logger: Logger) {

    fun submit(task: () -> Unit) {
        ThreadPool.getExecutor().submit {
            // Any Throwable is caught and logged here; otherwise submit would keep it in the
            // discarded Future, unseen.
            try {
                task()
            } catch (t: Throwable) {
                logger.log(1, t) { "Core_DataController submit() : " }
            }
        }
    }
}
