/*
 * StatusAdapter opens the SharedPreferences named for an instance's meta and wraps them in
 * SdkPreferences. Each of its writers applies one edit, so reads see the change at once while the
 * disk write happens asynchronously.
 */
package storage

import analytics.model.SdkInstance
import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences of an SDK instance.
 */
object StatusAdapter {

    fun getPreferences(context: Context, sdkInstance: SdkInstance): SdkPreferences =
        SdkPreferences(getSharedPreferences(context, getPreferencesName(sdkInstance.instanceMeta)))
}

class SdkPreferences(private val preferences: SharedPreferences) {

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * A key stored as another type throws ClassCastException, as SharedPreferences does.
     */
    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
