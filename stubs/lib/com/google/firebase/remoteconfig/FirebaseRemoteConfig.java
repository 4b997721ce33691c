/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry
 * does not serve: only the members the app calls. The values come from the system property
 * "firebase.remoteconfig.server", the base address of the stand-in server (for example
 * "http://127.0.0.1:8080/"). Its one key, "app_config", is the JSON of the app's RemoteConfigModel:
 * protocol and domain of that address, API version "v1.0.0" and the error log endpoint
 * "<address>error-log". Without the property there is nothing to fetch and fetchAndActivate fails.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

public final class FirebaseRemoteConfig {
    public static final String SERVER_PROPERTY = "firebase.remoteconfig.server";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the values for the server named by the setting and makes them active. */
    public Task<Boolean> fetchAndActivate() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return Tasks.forException(new IllegalStateException("No remote config server: set " + SERVER_PROPERTY));
        }
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        int schemeEnd = server.indexOf("://") + 3;
        String json = "{\"api_version\":{\"normal\":\"v1.0.0\"},"
                + "\"domain\":{\"normal\":\"" + server.substring(schemeEnd) + "\"},"
                + "\"protocols\":{\"normal\":\"" + server.substring(0, schemeEnd) + "\"},"
                + "\"error_log\":{\"endpoint\":\"" + server + "error-log\",\"credential\":\"\"}}";
        synchronized (active) {
            boolean changed = !json.equals(active.get("app_config"));
            active.put("app_config", json);
            return Tasks.forResult(changed);
        }
    }

    /** The active value of the key, "" when it has none. */
    public String getString(String key) {
        synchronized (active) {
            String value = active.get(key);
            return value != null ? value : "";
        }
    }

    /** The executor of the activation step, and the fetched (c) and activated (d) configs it reads. */
    public final Executor b = Runnable::run;
    public final ConfigCacheClient c = new ConfigCacheClient();
    public final ConfigCacheClient d = new ConfigCacheClient();
}
