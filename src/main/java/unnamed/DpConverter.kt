/*
 * Reads the installed version name from the PackageManager and compares it with a server version
 * by splitting both into integer parts; the dp helpers scale by the display density.
 */
package unnamed

import android.content.Context

/**
 * Compares a version name from the server with the installed app's version, and converts dp to
 * pixels.
 */
class DpConverter(private val context: Context) {

    /** The installed version name, "" when it cannot be read. */
    val appVersion: String
        get() = try {
            // versionName can be null, so it falls back to "" like a failed lookup; parts("") then
            // gives [0].
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

    /** The length in pixels of dp density-independent pixels on this screen. */
    fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Positive when version is newer than the installed one, negative when older, 0 when equal.
     * Versions compare part by part as numbers ("2.10.0" is newer than "2.9.1"); a blank version
     * is never newer.
     */
    fun compareVersions(version: String): Int {
        if (version.isBlank()) return -1
        val server = parts(version)
        val installed = parts(appVersion)
        for (i in 0 until maxOf(server.size, installed.size)) {
            // A missing part counts as 0, so "2.1" equals "2.1.0"; "2.10.0" against "2.9.1" gives
            // 10 - 9 = 1 at the second part.
            val difference = server.getOrElse(i) { 0 } - installed.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }

    /** The dp length in pixels of the screen, e.g. 32 dp is 96 px at density 3. */
    fun convertDpToPixel(dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Drops a leading v, splits on dots and spaces and keeps each part's leading digits: "v1.2b"
     * gives [1, 2], and a part with no leading digit, such as "beta", gives 0.
     */
    private fun parts(version: String): List<Int> =
        version.trim().removePrefix("v").split('.', ' ').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
