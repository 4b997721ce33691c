package unnamed

import com.evneren.errortracker.ErrorLog

/**
 * Callback for handling the result of sending an error log.
 *
 * Encapsulates the logic to execute after attempting to send a specific [ErrorLog].
 * Depending on the [success] parameter:
 * - If `true`: The log is removed from persistent storage, and the manager proceeds to attempt sending the next log in the provided queue ([pendingLogs]).
 * - If `false`: The failure is logged and no further log is sent.
 *
 * @property errorLog The specific log instance that was being processed.
 * @property attempt The sequence number of this send; the next send uses it plus one.
 * @property pendingLogs The current snapshot of logs being processed in the synchronization session, used to advance to the next item.
 */
class LogSendCallback(
    private val errorLog: ErrorLog,
    private val attempt: Int,
    private val pendingLogs: ArrayList<ErrorLog>
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // Always written, whatever the outcome, tagged with the attempt number.
        DebugLog.log("${errorLog.errorMessage}[$attempt]", "jordan", 5, true)

        if (success) {
            StorageManager.removeErrorLog(errorLog)
            DebugLog.log("Error log sent and removed: $errorLog", null, 7, ErrorManager.config.showLog)
            // Chains the next send only after a success, so logs go out one at a time; removing
            // first keeps the sent log out of later attempts, and the same snapshot list carries
            // the session forward.
            ErrorManager.sendLogs(attempt = this.attempt + 1, pendingLogs = pendingLogs)
        } else {
            // On failure the chain stops here and the log stays in storage for a later session.
            DebugLog.log("Error log failed to send: $errorLog", null, 7, ErrorManager.config.showLog)
        }
    }

}
