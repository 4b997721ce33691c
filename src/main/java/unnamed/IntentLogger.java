/*
 * A static helper that writes the given intent's string form to the debug log under the tag
 * IntentLogger.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

/**
 * Writes an intent whose work has finished to the debug log (ActionCallback2's task listener).
 */
public final class IntentLogger {
    private IntentLogger() {
    }

    public static void log(Intent intent) {
        Log.d("IntentLogger", "Finished: " + intent);
    }
}
