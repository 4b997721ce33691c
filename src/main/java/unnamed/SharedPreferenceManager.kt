/*
 * A thin typed wrapper over SharedPreferences that picks the typed getter or setter from the
 * runtime type of the argument. Each write goes out through apply, which stores the change
 * asynchronously.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Reads and writes one preferences file; the type of a value follows the default given to get
 * and the value given to put.
 */
class SharedPreferenceManager(@JvmField val sharedPreferences: SharedPreferences) {

    /**
     * For example, get(0, "count") reads an Int and returns 0 when the key is absent, while a
     * Double default throws IllegalArgumentException. The elvis operator keeps a String result
     * non-null.
     */
    fun get(default: Any, key: String): Any = when (default) {
        is String -> sharedPreferences.getString(key, default) ?: default
        is Boolean -> sharedPreferences.getBoolean(key, default)
        is Int -> sharedPreferences.getInt(key, default)
        is Long -> sharedPreferences.getLong(key, default)
        is Float -> sharedPreferences.getFloat(key, default)
        else -> throw IllegalArgumentException("Unsupported preference type: ${default.javaClass}")
    }

    /**
     * Each call opens its own editor for one value. An unsupported type throws before apply, so
     * nothing is written.
     */
    fun put(value: Any, key: String) {
        val editor = sharedPreferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass}")
        }
        editor.apply()
    }

    /**
     * Unlike put, this accepts null, and under SharedPreferences rules a null string removes the
     * key.
     */
    fun putString(value: String?, key: String) = sharedPreferences.edit().putString(key, value).apply()

    fun putBoolean(value: Boolean, key: String) = put(value, key)

    fun putFloat(value: Float, key: String) = put(value, key)
}
