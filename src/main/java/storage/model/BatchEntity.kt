/*
 * Pairs a row id with a JSON payload that callers may replace.
 */
package storage.model

import org.json.JSONObject

internal class BatchEntity(
    val id: Long,
    var payload: JSONObject
)
