/*
 * Fans every logging and tracking call out to a file logger and a console logger, skipping
 * whichever is null. Logger3 methods reach the file logger through its id-based methods, which get
 * only event.id, while the console logger receives the whole event. Tracker methods reach the file
 * logger through its EventTracker view, which takes the source, id and flag. In every method the
 * file logger is called before the console logger.
 */
package unnamed

/**
 * A composite class implementing both [Tracker] and [Logger3]
 * that forwards calls to optional [FileLogger] and [ConsoleLogger].
 *
 * @property fileTracker Optional handler that receives forwarded calls
 * @property consoleTracker Optional handler that receives forwarded calls
 */
class CompositeTracker(
    private val fileTracker: FileLogger?,
    private val consoleTracker: ConsoleLogger?
) : Tracker, Logger3 {

    /**
     * These are the same two handlers, seen through their tracker interfaces and fixed at
     * construction, so the Tracker and Logger3 paths always reach the same objects.
     */
    private val eventTracker: EventTracker? = fileTracker
    private val messageTracker: Tracker? = consoleTracker

    override fun logEvent(event: LogEvent, feature: String, metadata: Map<String, Any>) {
        fileTracker?.logEventById(metadata, event.id, feature)
        consoleTracker?.logEvent(event, feature, metadata)
    }

    override fun trackEvent(event: TrackerEvent) {
        eventTracker?.onEvent(
            event.source,
            event.caller,
            event.id,
            event.flag()
        )
        messageTracker?.trackEvent(event)
    }

    override fun logStart(event: LogEvent) {
        fileTracker?.logStartById(event.id)
        consoleTracker?.logStart(event)
    }

    override fun logError(event: LogEvent, feature: String, error: Throwable, metadata: Map<String, Any>) {
        fileTracker?.logErrorById(event.id, feature, error, metadata)
        consoleTracker?.logError(event, feature, error, metadata)
    }

    override fun logFlag(event: LogEvent, feature: String, await: Boolean) {
        fileTracker?.logFlagById(event.id, feature, await)
        consoleTracker?.logFlag(event, feature, await)
    }

    override fun trackError(event: LogEvent, throwable: Throwable) {
        eventTracker?.onError(
            event.source(),
            event.id,
            throwable,
            event.flag()
        )
        messageTracker?.trackError(event, throwable)
    }

    override fun trackSuccess(event: LogEvent) {
        eventTracker?.onSuccess(
            event.source(),
            event.id,
            event.flag()
        )
        messageTracker?.trackSuccess(event)
    }

    override fun trackEnd(event: LogEvent) {
        eventTracker?.onEnd(event.id)
        messageTracker?.trackEnd(event)
    }

    override fun isLogged(event: LogEvent, feature: String): Boolean {
        // Returns true if either handler reports the event as logged. A missing handler counts as
        // false, so with both null the answer is false, and the console check is skipped once the
        // file logger says true.
        return fileTracker?.isLoggedById(event.id) == true || consoleTracker?.isLogged(event, feature) == true
    }

    override fun logInfo(event: LogEvent, feature: String) {
        fileTracker?.logInfoById(event.id, feature)
        consoleTracker?.logInfo(event, feature)
    }

    override fun logDebug(event: LogEvent, feature: String) {
        fileTracker?.logDebugById(event.id, feature)
        consoleTracker?.logDebug(event, feature)
    }
}
