/*
 * Holds a read-only integer count and an active flag together.
 */
package app.config

class SyncState(
	val count: Int,
	val active: Boolean
)
