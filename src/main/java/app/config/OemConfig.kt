/*
 * Holds two read-only version bounds and a set of strings.
 */
package app.config

class OemConfig(
	val minVersion: Long,

	private val maxVersion: Long,

	val whiteListedOems: Set<String>
)
