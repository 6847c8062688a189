/*
 * Holds a single enabled flag; the data class gives value equality.
 */
package analytics.model

data class SdkStatus(
    val isEnabled: Boolean
)
