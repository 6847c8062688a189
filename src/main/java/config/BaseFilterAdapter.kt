package config

import core.config.LogConfig

/**
 * Current (remote) configuration of an SDK instance, replacing the initial one once it is loaded.
 */
class BaseFilterAdapter(val logConfig: LogConfig)
