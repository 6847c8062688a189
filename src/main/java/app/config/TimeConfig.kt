/*
 * Wraps one private Long, lastSyncTime, and has no public members.
 */
package app.config

class TimeConfig(
	private val lastSyncTime: Long
)
