package core.state

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's background thread: tasks run one after the other, in the order they are submitted.
 */
object ThreadPool {

    /**
     * A single thread, created once: a long task delays every task submitted after it.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun getExecutor(): ExecutorService = executor
}
