/*
 * Fans one message out to every registered adapter whose isLoggable accepts the level, swallowing
 * any failure so logging never throws.
 */
package app.logging

class LogAdapterSet {

    private val adapters = HashSet<LogAdapter>()


    fun addAdapter(logAdapter: LogAdapter) {
        try {
            adapters.add(logAdapter)
        } catch (ignore: Exception) {
        }
    }

    fun log(level: Int, throwable: Throwable?, message: () -> String) {
        try {
            adapters.forEach {
                if (it.isLoggable(level)) {
                    // The lambda runs once per accepting adapter and never when none accepts.
                    it.log(level, "MoEngage", "", message(), throwable)
                }
            }
        } catch (ignore: Exception) {
        }
    }
}
