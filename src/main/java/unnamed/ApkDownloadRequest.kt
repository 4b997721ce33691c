/*
 * Runs a blocking download on whichever thread calls it, so callers schedule it in the background.
 * Any failure surfaces as an IOException.
 */
package unnamed

import android.app.Application
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.java.KoinJavaComponent
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Downloads the new version's APK into the app's "/star4d" folder (StorageDirectory), under the
 * name the download's end (ScreenActionHandler.run) looks for, and returns the file.
 */
class ApkDownloadRequest(
    val repository: ApiRepository,
    val fileName: String?,
    val latestApkUrl: String?,
) : Callable<File> {
    override fun call(): File {
        val url = latestApkUrl ?: throw IOException("No download link")
        // The name gets ".apk" unless it already ends with it, ignoring case: "v2" gives "v2.apk",
        // "v2.APK" stays as it is, and no name gives "android.apk".
        val name = fileName?.let { if (it.endsWith(".apk", true)) it else "$it.apk" } ?: "android.apk"
        val file = StorageDirectory(KoinJavaComponent.get<Application>(Application::class.java)).set("/star4d/$name", true, false)
        // use closes the response and the file stream even when the copy fails. A non-2xx code or
        // a missing body throws before any bytes are copied.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
            val body = response.body ?: throw IOException("Download failed: empty body")
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        return file
    }
}
