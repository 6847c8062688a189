/*
 * Holds a stored data point's id, time and details string. toString prints all three.
 */
package storage.model

internal class DataPointEntity(
    val id: Long,
    val time: Long,
    val details: String
) {
    override fun toString(): String {
        return "DataPoint(id=$id, time=$time, details='$details')"
    }
}
