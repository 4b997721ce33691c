/*
 * Turns request failures into stored error records and into error info for the user. The first
 * reportError fills blank fields with empty strings and stamps the record with app id, version, OS
 * level, device and time. It then prepends the record to the pending list kept by StorageManager
 * and hands that list to ErrorManager for sending. The second classifies a Throwable, calls the
 * first for server and unexpected failures, and passes the resulting ErrorInfo to the callback.
 * ErrorManager must be initialized first, or nothing is stored or sent.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import com.evneren.errortracker.ErrorLog
import com.evneren.errortracker.ErrorModel
import com.evneren.errortracker.RequestInfo
import com.evneren.errortracker.TrackerConfig
import com.evneren.star4d.R
import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.server.response.ErrorResponse
import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException

/**
 * ErrorReporter builds an [ErrorLog] from the request details, stores it through [Storage],
 * then passes the stored list to [ErrorManager].
 */
class ErrorReporter(
    private val context: Context,
    private val preferencesStore: PreferenceStore,
    private val trackerConfig: TrackerConfig
) {
    fun reportError(
        errorCode: String?,
        errorMessage: String?,
        response: String?,
        screenName: String?,
        info: RequestInfo? = null
    ) {
        // Nulls become empty strings, and the explicit response argument wins: with response null
        // and info.response "{}", the stored response is "{}".
        val errorModel = ErrorModel(
            apiUrl = info?.url ?: "",
            apiMethod = info?.method ?: "",
            apiParam = info?.param ?: "",
            errorCode = errorCode ?: "",
            errorMessage = errorMessage ?: "",
            errorResponse = response ?: info?.response ?: "",
            screenName = screenName ?: ""
        )


        // This check runs before storing, so without ErrorManager the error is dropped rather than
        // queued.
        if (!ErrorManager.initialized) {
            DebugLog.log("ErrorManager is not initialized. Call init() first.", null, 15, false)
            return
        }

        val error = ErrorLog(
            appId = ErrorManager.config.packageId,
            appVersion = ErrorManager.config.appVersion,
            apiUrl = errorModel.apiUrl,
            apiMethod = errorModel.apiMethod,
            apiParam = errorModel.apiParam,
            errorCode = errorModel.errorCode,
            errorMessage = errorModel.errorMessage,
            errorResponse = errorModel.errorResponse,
            screenName = errorModel.screenName,
            platform = "android",
            osVersion = Build.VERSION.SDK_INT.toString(),
            deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
            timestamp = System.currentTimeMillis().toString()
        )

        // Store error
        if (!StorageManager.initialized) {
            DebugLog.log("StorageManager is not initialized. Call init() first.", null, 15, false)
        } else {
            val editor = StorageManager.preferences.edit()
            val list1 = StorageManager.getPendingLogs()
            // Index 0 puts the newest error first, and the whole list is rewritten as one JSON
            // string under the error_log_list key.
            list1.add(0, error)
            editor.putString("error_log_list", Gson().toJson(list1))
            DebugLog.log("Stored $error into error list", null, 7, StorageManager.showLog)
            editor.apply()
        }


        // The list is reread after the write and sent from index 0; an empty list sends nothing.
        val list = StorageManager.getPendingLogs()
        if (list.isEmpty()) return

        ErrorManager.sendLogs(0, list)
    }

    /**
     * Turns a failed request into the ErrorInfo its screen shows and hands it to onError: a server
     * answer gives its code and the server's error body, a network failure gives code 502 (no
     * internet), anything else the unexpected-error message. Server and other failures are also
     * stored for the error tracker under screenName; tag names the request.
     */
    fun reportError(throwable: Throwable, onError: (ErrorInfo) -> Unit, screenName: String?, tag: String?) {
        val info = when (throwable) {
            is HttpException -> {
                // A body that cannot be read, or JSON that fails to parse, becomes null so that
                // the fallbacks below apply.
                val body = try {
                    throwable.response()?.errorBody()?.string()
                } catch (e: IOException) {
                    null
                }
                val parsed = try {
                    body?.let { JsonCodec.getInstance().fromJson(it, TypeReference(ErrorResponse::class.java)) }
                } catch (e: RuntimeException) {
                    null
                }
                val request = throwable.response()?.raw()?.request
                // The request's URL and method plus tag make up the RequestInfo, and the raw body
                // is passed both as the response and inside it.
                reportError(
                    throwable.code().toString(),
                    parsed?.message ?: throwable.message(),
                    body,
                    screenName,
                    request?.let { RequestInfo(it.url.toString(), it.method, tag, body) }
                )
                // With an unparseable body, parsed is null: the message is null, errorMessageId
                // falls to unexpected_error and the code is the HTTP status, for example 404.
                ErrorInfo(
                    errorMessage = parsed?.message ?: parsed?.error?.general?.firstOrNull(),
                    errorMessageId = if (parsed?.message == null && parsed?.error == null) R.string.unexpected_error else null,
                    code = parsed?.code ?: throwable.code(),
                    error = parsed?.error
                )
            }
            is IOException -> ErrorInfo(errorMessageId = R.string.no_internet_connection, code = 502)
            else -> {
                // No request or code is known here, so only the throwable's message is recorded.
                reportError(null, throwable.message, null, screenName, null)
                ErrorInfo(errorMessageId = R.string.unexpected_error)
            }
        }
        onError(info)
    }

    companion object {
        /**
         * Logs a problem that the caller recovers from.
         */
        fun report(message: String) {
            // This is written at error level under the ErrorReporter tag; nothing is stored or
            // sent.
            Log.e("ErrorReporter", message)
        }

        /**
         * A view that a binding requires is missing from its layout.
         */
        fun fail(message: String): Nothing = throw NullPointerException(message)
    }
}
