/*
 * Two-way mapping between level numbers 0–5 and their names. getLevelNames returns the
 * number-to-name map and getLevelValues the name-to-number map, both as the shared instances, so a
 * caller's edits affect everyone.
 */
package app.logging

internal object LogLevels {

    private val levelNames: HashMap<String, Int> = hashMapOf(
        "no_log" to 0,
        "error" to 1,
        "warn" to 2,
        "info" to 3,
        "debug" to 4,
        "verbose" to 5
    )

    private val levelValues: HashMap<Int, String> = hashMapOf(
        0 to "no_log",
        1 to "error",
        2 to "warn",
        3 to "info",
        4 to "debug",
        5 to "verbose"
    )

    fun getLevelNames(): HashMap<Int, String> {
        return levelValues
    }

    fun getLevelValues(): HashMap<String, Int> {
        return levelNames
    }
}
