/*
 * Collects typed attributes into a FilterAdapter and forwards them on send. addAttribute drops
 * blank names, nulls and unsupported types before routing each value by its runtime type;
 * addLongAttribute skips those checks.
 */
package analytics.bridge

import android.location.Location
import app.logging.Logger
import datatypes.StatusAdapter
import org.json.JSONArray
import org.json.JSONObject
import properties.FilterAdapter

class AttributeBuilder {
	val attributes = FilterAdapter()

	private val tag = "Core_Properties"

	private fun isSupportedValue(value: Any): Boolean {
		return value is String || value is Int || value is Long || value is Double
				|| value is Float || value is Boolean || value is java.util.Date
				|| value is StatusAdapter || value is JSONArray
				|| value is JSONObject || value is Location
	}

	/**
	 * Returns this builder even when a value is dropped, so chained calls continue silently.
	 */
	fun addAttribute(attributeName: String, value: Any?) = apply {
		if (attributeName.isBlank() || value == null) {
			return@apply
		}
		if (!isSupportedValue(value)) {
			return@apply
		}
		trackAttribute(attributeName, value)
	}

	fun addLongAttribute(attributeName: String, value: Long) = apply {
		attributes.addLongAttribute(attributeName, value)
	}

	private fun trackAttribute(name: String, value: Any) {
		try {
			if (name.isBlank()) {
				return
			}
			// Status, Date and Location get their own adapter calls; other supported types, such
			// as Int or JSONObject, go to the general one.
			when (value) {
				is StatusAdapter -> {
					attributes.addStatusAttribute(name, value)
				}
				is java.util.Date -> {
					attributes.addDateAttribute(name, value)
				}
				is Location -> {
					attributes.addLocationAttribute(name, value)
				}
				else -> {
					attributes.addGeneralAttribute(name, value)
				}
			}
		} catch (e: Exception) {
			// Adapter failures are logged and swallowed.
			Logger.log(1, e) { tag + " addAttributeInternal() : " }
		}
	}

	fun send() = apply {
		attributes.send()
	}
}
