/*
 * Groups twelve read-only settings: Long durations, a maximum batch size, an enabled flag and
 * string sets naming events, attributes and patterns.
 */
package app.config

class RemoteConfig(

	val eventCacheTtl: Long,

	val flushIntervalMillis: Long,

	val maxBatchSize: Int,

	val blackListedEvents: Set<String>,

	val flushEvents: Set<String>,

	val ttlMillis: Long,

	val gdprEvents: Set<String>,

	val blockUniqueIdRegex: Set<String>,

	val blackListedUserAttributes: Set<String>,

	val enabled: Boolean,

	val whitelistedEvents: Set<String>,

	val syncDelayMillis: Long
)
