/*
 * Stand-in for Firebase Remote Config's activation step (not served by the registry): once both
 * the fetched and the activated configs are read, the fetched ones become active. The result is
 * false when nothing was fetched or the fetched configs are already the active ones.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

public final class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final FirebaseRemoteConfig config;
    private final Task<ConfigContainer> fetched;
    private final Task<ConfigContainer> activated;

    public ActivateContinuation(FirebaseRemoteConfig config, Task<ConfigContainer> fetched, Task<ConfigContainer> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> done) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer next = fetched.getResult();
        ConfigContainer current = activated.isSuccessful() ? activated.getResult() : null;
        // Compares the values; the real activation compares fetch times instead.
        if (current != null && current.configs.equals(next.configs)) {
            return Tasks.forResult(false);
        }
        // The real step also clears the fetched cache once this put succeeds.
        config.d.put(next);
        return Tasks.forResult(true);
    }
}
