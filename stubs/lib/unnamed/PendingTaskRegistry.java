/*
 * Stand-in for Firebase Messaging's request de-duplication (Firebase is not served): the token
 * requests still running, by key, so that a second request for a key can join the first. A
 * request's task removes its key when it completes (ConfigInitializer.then).
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class PendingTaskRegistry {
    public final Map<String, Task<?>> pendingTasks = new ArrayMap<>();
}
