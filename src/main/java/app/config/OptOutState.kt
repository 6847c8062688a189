/*
 * Holds one read-only enabled flag and has no behaviour.
 */
package app.config

 class OptOutState(val enabled: Boolean)
