/*
 * Stand-in for Crashlytics' analytics event logger (firebase-crashlytics is not served): logs the
 * app exception event with its values (EventLoggerHolder hands it to Firebase Analytics).
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle bundle);
}
