package core.config

/**
 * Logging configuration of an SDK instance: the highest level that is printed, and whether console logs are on.
 */
class LogConfig(val logLevel: Int, val isConsoleEnabled: Boolean)
