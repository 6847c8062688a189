/*
 * Collects attributes into three JSON objects, one per kind, which send() joins into one payload.
 * A repeated name overwrites the earlier value within its object, because JSONObject.put replaces.
 */
package properties

import android.location.Location
import datatypes.StatusAdapter
import org.json.JSONObject
import java.util.Date

/**
 * The attributes of a tracked event, by kind: general values, timestamps and locations.
 */
class FilterAdapter {

    private val general = JSONObject()
    private val timestamps = JSONObject()
    private val locations = JSONObject()

    fun addGeneralAttribute(name: String, value: Any) {
        general.put(name, value)
    }

    fun addLongAttribute(name: String, value: Long) {
        general.put(name, value)
    }

    fun addStatusAttribute(name: String, value: StatusAdapter) {
        general.put(name, value.toString())
    }

    /**
     * Dates are kept as epoch milliseconds taken from Date.time.
     */
    fun addDateAttribute(name: String, value: Date) {
        timestamps.put(name, value.time)
    }

    /**
     * A location becomes "latitude,longitude" text, for example "12.97,77.59".
     */
    fun addLocationAttribute(name: String, value: Location) {
        locations.put(name, "${value.latitude},${value.longitude}")
    }

    /**
     * The attributes as the payload of the event.
     */
    fun send(): JSONObject {
        // The attributes key is always present, even when empty; timestamps and locations are
        // added only when they hold at least one entry.
        val payload = JSONObject().put("attributes", general)
        if (timestamps.length() > 0) payload.put("timestamps", timestamps)
        if (locations.length() > 0) payload.put("locations", locations)
        return payload
    }
}
