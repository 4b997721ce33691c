/*
 * Wraps android.util.Log: getTag builds the prefixed tag that both logging methods pass to
 * Log.isLoggable and then to the log call.
 */
package unnamed

import android.util.Log

/** Stand-in for datatransport's logging helper (not served): logs under "TRuntime." plus the tag, when that level is enabled. */
object Logging {
    fun getTag(tag: String): String = "TRuntime.$tag"

    fun debug(tag: String, format: String, arg: Any?) {
        val logTag = getTag(tag)
        // The check comes first, so String.format runs only when the debug level is enabled for
        // that tag.
        if (Log.isLoggable(logTag, Log.DEBUG)) Log.d(logTag, String.format(format, arg))
    }

    fun error(tag: String, message: String, e: Throwable) {
        val logTag = getTag(tag)
        if (Log.isLoggable(logTag, Log.ERROR)) Log.e(logTag, message, e)
    }
}
