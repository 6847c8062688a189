/*
 * Pairs a timeout in milliseconds with a set of identifier strings.
 */
package app.config

class SourceConfig(
	val timeoutMillis: Long,
	val sourceIdentifiers: Set<String>,
)
