/*
 * Extends Logger3 with start, finish and failure callbacks for a LogEvent and a success callback.
 */
package unnamed;

public interface Tracker extends Logger3 {

    void onFailure(LogEvent logEvent, Throwable throwable);

    void onFinish(LogEvent logEvent);

    void onStart(LogEvent logEvent);

    void onSuccess(TrackerEvent trackerEvent);
}
