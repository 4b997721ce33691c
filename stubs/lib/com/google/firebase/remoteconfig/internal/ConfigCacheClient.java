/*
 * Stand-in for Firebase Remote Config's ConfigCacheClient (not served by the registry): holds one
 * ConfigContainer, the fetched or the activated one; b() hands it out as a task (the real get()).
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    /**
     * Held in memory only; the real client also writes it to a file.
     */
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }
}
