/*
 * Stand-in for Firebase Remote Config's ConfigContainer (com.google.firebase:firebase-config, not
 * served by the registry): one set of config values, key to value.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public final class ConfigContainer {
    /**
     * Values only; the real container also keeps the fetch time.
     */
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = new HashMap<>(configs);
    }
}
