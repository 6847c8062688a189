/*
 * Holds the shared set of listeners that each processed push token is passed to.
 */
package push.fcm

import app.filter.BaseFilterAdapter

internal object ListenerRegistry {

    val listeners: MutableSet<BaseFilterAdapter> = mutableSetOf()

    private val pendingObjects: MutableSet<Any> = mutableSetOf()
}
