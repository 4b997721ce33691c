/*
 * Stand-in for an internal type of the AppsFlyer SDK that com.appsflyer:af-android-sdk 6.12.2 does
 * not have under this name: the SDK's requests that are under way.
 */
package com.appsflyer.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AFa1tSDK {
    public final Set<AFi1nSDK> running = Collections.synchronizedSet(new HashSet<>());

    /** A request has finished: it is no longer under way. */
    public static void c(AFa1tSDK queue, AFi1nSDK request) {
        queue.running.remove(request);
    }
}
