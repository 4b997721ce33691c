/*
 * Sends a message to Logcat through Log.println at the caller's priority, using the tag
 * ErrorTracker when tag is null.
 */
package unnamed

import android.util.Log

/**
 * The error tracker's own log; a line is written only when its enabled flag is set.
 */
object DebugLog {
    @JvmStatic
    fun log(message: String, tag: String?, priority: Int, enabled: Boolean) {
        if (enabled) {
            Log.println(priority, tag ?: "ErrorTracker", message)
        }
    }
}
