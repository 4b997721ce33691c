/*
 * Keeps pending error logs as one JSON string under "error_log_list". preferences must be assigned
 * before either method runs, or the lateinit access throws.
 */
package unnamed

import android.content.SharedPreferences
import com.evneren.errortracker.ErrorLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the error logs that are not uploaded yet, newest first, as one JSON list in preferences.
 */
object StorageManager {
    lateinit var preferences: SharedPreferences

    @JvmField
    var showLog = false

    @JvmField
    var initialized = false

    @JvmStatic
    fun getPendingLogs(): ArrayList<ErrorLog> {
        val json = preferences.getString("error_log_list", null) ?: return ArrayList()
        // Gson yields null for a stored "null", which also falls back to an empty list.
        return Gson().fromJson(json, object : TypeToken<ArrayList<ErrorLog>>() {}.type) ?: ArrayList()
    }

    fun removeErrorLog(errorLog: ErrorLog) {
        val list = getPendingLogs()
        // Removes the first entry equal to errorLog and rewrites the whole list; with no match,
        // the same list is written back.
        list.remove(errorLog)
        preferences.edit().putString("error_log_list", Gson().toJson(list)).apply()
    }
}
