/*
 * Keeps the tracker config and an initialized flag in one process-wide object; sendLogs walks
 * pendingLogs by index through LogSendCallback.
 */
package unnamed

import com.evneren.errortracker.ErrorLog
import com.evneren.errortracker.TrackerConfig

/**
 * Uploads the stored error logs one at a time: each success removes its log and sends the next
 * (LogSendCallback), a failure stops the chain until the next start.
 */
object ErrorManager {
    lateinit var config: TrackerConfig

    @JvmField
    var initialized = false

    @JvmStatic
    fun sendLogs(attempt: Int, pendingLogs: ArrayList<ErrorLog>) {
        // An attempt index past the end returns without sending anything.
        val errorLog = pendingLogs.getOrNull(attempt) ?: return
        NetworkManager.send(errorLog, LogSendCallback(errorLog, attempt, pendingLogs))
    }
}
