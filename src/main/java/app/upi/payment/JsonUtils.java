/*
 * Static helpers over org.json that treat a missing key and a JSON null alike, since isNull is
 * true for both.
 */
package app.upi.payment;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static JSONArray getJsonArrayOrNull(JSONObject json, String key) throws JSONException {
        // A key holding a value that is not an array still throws JSONException.
        return !json.isNull(key) ? json.getJSONArray(key) : null;
    }

    /**
     * unsafe skips every check, and getJSONObject then throws on a missing key. Otherwise, a
     * missing or null key throws only when nullable is false and returns null when it is true.
     */
    public static JSONObject getJsonObject(JSONObject json, String key, boolean unsafe, boolean nullable) throws JSONException {
        if (unsafe) {
            return json.getJSONObject(key);
        }
        if (!nullable && json.isNull(key)) {
            throw new JSONException(String.format(Locale.US, "Value is null for key %s when key is specified as not null", new Object[]{key}));
        }
        return !json.isNull(key) ? json.getJSONObject(key) : null;
    }

    public static boolean isEnabled(JSONObject json) throws JSONException {
        // A missing or null enabled key counts as false.
        return !json.isNull("enabled") ? json.getBoolean("enabled") : false;
    }
}
