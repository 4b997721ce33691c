/*
 * Serializes the log with Gson on each call and posts it through one shared OkHttpClient. The
 * callback gets true only for a successful HTTP status, and false for every other outcome.
 */
package unnamed

import com.evneren.errortracker.ErrorLog
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Uploads one error log as JSON to the remote-config endpoint, with the credential as bearer
 * token; the result reaches the callback off the main thread.
 */
object NetworkManager {
    @JvmField
    var apiEndpoint = ""

    @JvmField
    var credential = ""

    @JvmField
    var showLog = false

    /**
     * Until this is true and apiEndpoint parses as a URL, send calls back false without making any
     * request.
     */
    @JvmField
    var initialized = false

    private val client = OkHttpClient()

    fun send(errorLog: ErrorLog, callback: (Boolean) -> Unit) {
        val url = apiEndpoint.toHttpUrlOrNull()
        if (!initialized || url == null) {
            callback(false)
            return
        }
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $credential")
            .post(Gson().toJson(errorLog).toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure is logged with the exception's message only and then reported
                // as false.
                DebugLog.log("Error log upload failed: ${e.message}", null, 6, showLog)
                callback(false)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once the callback returns, whatever the status, so the
                // connection is released.
                response.use { callback(it.isSuccessful) }
            }
        })
    }
}
